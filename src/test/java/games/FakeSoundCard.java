/*
 * Supplies a Java Sound mixer provider whose single mixer is a dynamic proxy that claims support
 * only for Clip lines and hands out a new proxy clip from each getLine. Those clips add the format
 * of each AudioInputStream they are opened with to opened and count start calls in started, the
 * static state that tests read. Other methods return the zero of a boolean, int, long or float
 * result, and null otherwise.
 */
package games;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * A sound card for machines without one: its clips record what they are opened with and started.
 */
public final class FakeSoundCard extends MixerProvider {

    /**
     * Vector's methods are synchronized, so the test thread can read formats added from the game's
     * threads.
     */
    public static final List<AudioFormat> opened = new Vector<AudioFormat>();
    /**
     * volatile lets a polling test see increments made on another thread.
     */
    public static volatile int started;

    private static final Mixer.Info INFO = new Mixer.Info("fake", "tests", "records clips", "1") { };

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    public Mixer getMixer(Mixer.Info info) {
        return proxy(Mixer.class, (p, m, a) -> {
            if (m.getName().equals("isLineSupported")) {
                return ((Line.Info) a[0]).getLineClass() == Clip.class;
            }
            if (m.getName().equals("getLine")) {
                // Every clip proxy writes to the same static opened and started, so all clips are
                // counted together.
                return proxy(Clip.class, (clip, cm, ca) -> {
                    if (cm.getName().equals("open") && ca[0] instanceof AudioInputStream) {
                        opened.add(((AudioInputStream) ca[0]).getFormat());
                    } else if (cm.getName().equals("start")) {
                        started++;
                    }
                    return zero(cm.getReturnType());
                });
            }
            return m.getName().equals("getMixerInfo") ? INFO : zero(m.getReturnType());
        });
    }

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(FakeSoundCard.class.getClassLoader(), new Class<?>[] {type}, h));
    }

    /**
     * A proxy's handler must return a boxed value matching a primitive return type; these four
     * types get their zero.
     */
    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }
}
