/*
 * Three hooks for the main application: construct, start and resume.
 */
package unnamed;

public interface AppLifecycle
{
    
    public void constructorMainApp();
    public void startMainApp();
    public void resumeMainApp();

}
