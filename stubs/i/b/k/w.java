// Stand-in for AppCompat's ToolbarActionBar (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package i.b.k;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class w extends a {
    public Toolbar a;
    public CharSequence b;
    /** The window callback to install: forwards every call to the original callback. */
    public Window.Callback c;

    public w(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.a = toolbar;
        this.b = title;
        this.c = callback == null ? null : (Window.Callback) Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(), new Class<?>[] {Window.Callback.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals": if (method.getParameterCount() == 1) return proxy == args[0]; break;
                        case "hashCode": if (method.getParameterCount() == 0) return System.identityHashCode(proxy); break;
                        case "toString": if (method.getParameterCount() == 0) return "ToolbarActionBar callback for " + callback; break;
                    }
                    try {
                        return method.invoke(callback, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
