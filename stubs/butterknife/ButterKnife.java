// Stand-in for ButterKnife 7.x + 8.x runtime: bind() runs the hand-present X_ViewBinding or X$$ViewBinder of the target class.
package butterknife;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** 7.x binder: X$$ViewBinder implements this for its class X. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** 7.x view lookup for each kind of source object. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            Context getContext(Object source) {
                return (Activity) source;
            }
        };

        abstract View findView(Object source, int id);

        abstract Context getContext(Object source);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                String name;
                try {
                    name = getContext(source).getResources().getResourceEntryName(id);
                } catch (Resources.NotFoundException e) {
                    name = "0x" + Integer.toHexString(id);
                }
                throw new IllegalStateException("Required view '" + name + "' for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** 7.x binders in use, so unbind(target) can reach them. */
    private static final Map<Object, ViewBinder<Object>> BINDERS = new WeakHashMap<>();

    public static Unbinder bind(Activity target) {
        return bind(target, target, Finder.ACTIVITY, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    /** 7.x: clears the fields the X$$ViewBinder bound on target. */
    public static void unbind(Object target) {
        ViewBinder<Object> binder;
        synchronized (BINDERS) {
            binder = BINDERS.remove(target);
        }
        if (binder != null) {
            binder.unbind(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, Object source, Finder finder, View view) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            // For each class from the target upward, the 8.x X_ViewBinding is tried before the 7.x
            // X$$ViewBinder, whereas each real library looks only for its own kind. ButterKnife 8
            // also caches the found constructor per class, while this stub calls Class.forName on
            // every bind.
            Class<?> binding = find(cls, name + "_ViewBinding");
            if (binding != null) {
                try {
                    Constructor<?> constructor = binding.getConstructor(cls, View.class);
                    return (Unbinder) constructor.newInstance(target, view);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException("Unable to create binding instance.", cause);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to invoke " + binding.getName(), e);
                }
            }
            Class<?> binderClass = find(cls, name + "$$ViewBinder");
            if (binderClass != null) {
                final ViewBinder<Object> binder;
                try {
                    binder = (ViewBinder<Object>) binderClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create " + binderClass.getName(), e);
                }
                binder.bind(finder, target, source);
                synchronized (BINDERS) {
                    BINDERS.put(target, binder);
                }
                // In ButterKnife 7, bind returns nothing; here a 7.x binding also returns an
                // Unbinder that calls unbind(target).
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        ButterKnife.unbind(target);
                    }
                };
            }
        }
        return Unbinder.EMPTY;
    }

    private static Class<?> find(Class<?> owner, String name) {
        try {
            return Class.forName(name, true, owner.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
