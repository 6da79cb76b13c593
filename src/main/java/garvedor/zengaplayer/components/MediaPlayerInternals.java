/*
 * Gives callers three hidden MediaPlayer operations (metadata, suspend and resume), each looked up
 * by name on the player's runtime class at every call. Nothing is cached or shared, so the methods
 * can be called in any order.
 */
package garvedor.zengaplayer.components;

import android.media.MediaPlayer;
import android.media.Metadata;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/* Calls hidden MediaPlayer methods via reflection; returns a default value when unavailable. */
public class MediaPlayerInternals {
    public static Metadata getMetadata(MediaPlayer mp, boolean update_only, boolean apply_filter) {
        try {
            // getMethod finds only public methods, inherited ones included, that match this exact
            // name and two boolean parameters.
            Method m = mp.getClass().getMethod("getMetadata", boolean.class, boolean.class);
            // An exception thrown inside the hidden method arrives wrapped as
            // InvocationTargetException and yields null.
            return (Metadata) m.invoke(mp, update_only, apply_filter);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (IllegalAccessException e2) {
            return null;
        } catch (InvocationTargetException e3) {
            return null;
        }
    }

    public static boolean suspend(MediaPlayer mp) {
        try {
            // A null mp throws NullPointerException from getClass, which no catch clause here
            // handles.
            Method m = mp.getClass().getMethod("suspend");
            return ((Boolean) m.invoke(mp, new Object[0])).booleanValue();
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e2) {
            return false;
        } catch (InvocationTargetException e3) {
            return false;
        }
    }

    public static boolean resume(MediaPlayer mp) {
        try {
            Method m = mp.getClass().getMethod("resume");
            return ((Boolean) m.invoke(mp, new Object[0])).booleanValue();
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e2) {
            return false;
        } catch (InvocationTargetException e3) {
            return false;
        }
    }
}
