package com.ixnovik.sessenta;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** The host's part of ARouter, which Robolectric lacks. */
public class RobolectricARouter implements TestEnvironmentLifecyclePlugin {
    /** ARouter's static state outlives a test: reset before each test's Application. */
    @Override public void onSetupApplicationState() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
        }
    }

    /** ARouter finds its route classes in the apk's dex: list them from the classpath. */
    @Implements(DexFile.class)
    public static class ShadowDexFile {
        @Implementation protected Enumeration<String> entries() throws IOException {
            List<String> names = new ArrayList<>();
            Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                for (String f : new File(dirs.nextElement().getPath()).list()) {
                    names.add("com.alibaba.android.arouter.routes." + f.replace(".class", ""));
                }
            }
            return Collections.enumeration(names);
        }
    }
}
