/*
 * Keeps one instance per module class name, created by reflection on first use, and forwards the
 * host's attachBaseContext and onCreate to it. Both single-name methods share the map, so
 * whichever runs first creates the instance and the other reuses it. The Init variants read module
 * names from the defaultModule string-array resource once and run the batch methods over them, so
 * calling attachBaseContextsInit then onCreatesInit gives each module both calls on one instance.
 */
package com.evridex.component.app;

import android.app.Application;
import android.text.TextUtils;

import com.evridex.component.R;

import java.util.HashMap;

/**
 * Creates module applications by class name and forwards the application lifecycle to them.
 */
public class ModuleApplicaiton {
    /**
     * Created lazily by getInstance; the map and module list are static, so they are shared
     * whatever the instance.
     */
    private static ModuleApplicaiton moduleApplicaiton;
    private static HashMap<String, IApplication> applicationHashMap;
    private static String[] defaultModule;

    private ModuleApplicaiton() {
        if (applicationHashMap == null) {
            applicationHashMap = new HashMap<>();
        }
    }

    public static ModuleApplicaiton getInstance() {
        if (moduleApplicaiton == null) {
            moduleApplicaiton = new ModuleApplicaiton();
        }
        return moduleApplicaiton;
    }
    private void initDefaultModule(Application application){
        // Read only once; later calls reuse the array even if a different application is passed.
        if (defaultModule==null){
            defaultModule=application.getResources().getStringArray(R.array.defaultModule);
        }
    }
    public void attachBaseContext(String className, Application application) {
        try {
            if (applicationHashMap == null) {
                applicationHashMap = new HashMap<>();
            }
            IApplication child = applicationHashMap.get(className);
            if (child == null) {
                Object object = Class.forName(className).newInstance();
                // A class that does not implement IApplication is neither stored nor called, and
                // is instantiated again on the next call for that name.
                if (object instanceof IApplication) {
                    child = (IApplication) object;
                    applicationHashMap.put(className, child);
                }
            }
            if (child != null) {
                child.attachBaseContext(application);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachBaseContexts(String[] modules, Application application) {
        if (applicationHashMap == null) {
            applicationHashMap = new HashMap<>();
        }
        if (modules != null && modules.length > 0) {
            for (String cls : modules) {
                // Empty or null names are skipped, and a null or empty array does nothing.
                if (!TextUtils.isEmpty(cls)) {
                    attachBaseContext(cls, application);
                }
            }
        }
    }

    public void attachBaseContextsInit(Application application) {
        initDefaultModule(application);
        attachBaseContexts(defaultModule, application);
    }

    /**
     * Returns null for an empty name or for a module not yet created by attachBaseContext or
     * onCreate.
     */
    public IApplication findIApplication(String className) {
        if (applicationHashMap != null && !TextUtils.isEmpty(className)) {
            IApplication child = applicationHashMap.get(className);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public void onCreate(String className, Application application) {
        try {
            if (applicationHashMap == null) {
                applicationHashMap = new HashMap<>();
            }
            IApplication child = applicationHashMap.get(className);
            if (child == null) {
                Object object = Class.forName(className).newInstance();
                if (object instanceof IApplication) {
                    child = (IApplication) object;
                    applicationHashMap.put(className, child);
                }
            }
            if (child != null) {
                child.onCreate(application);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreates(String[] modules, Application application) {
        if (applicationHashMap == null) {
            applicationHashMap = new HashMap<>();
        }
        if (modules != null && modules.length > 0) {
            for (String cls : modules) {
                if (!TextUtils.isEmpty(cls)) {
                    onCreate(cls, application);
                }
            }
        }
    }
    public void onCreatesInit(Application application) {
        initDefaultModule(application);
        onCreates(defaultModule, application);
    }
}
