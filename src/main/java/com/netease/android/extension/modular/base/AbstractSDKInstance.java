/*
 * Runs a modular SDK's start and stop. start rebuilds the module list (configuration module first,
 * then registerModules' additions), attaches the keeper master and launches the modules through
 * ModuleChain, each handing a config to the next with proceed. Only if the last module proceeds
 * does that config become launchedConfig; then the instance runs, each module gets onSDKStart and
 * onSDKLaunch follows. stop calls onSDKStop on each module, then shuts the chain down.
 */
package com.netease.android.extension.modular.base;

import android.content.Context;

import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.servicekeeper.controller.ServiceKeeperController;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * A modular SDK: start() launches the configuration module and then the registered modules in
 * order through one chain, and calls onSDKStart on each once the whole chain has run.
 */
public abstract class AbstractSDKInstance<C> {

    /** Application context of the process, set by the first instance that gets one. */
    public static Context APPLICATION_CONTEXT;

    protected C configTemplate;
    private IServiceKeeperMaster serviceKeeperMaster;
    private Context applicationContext;
    private final List<SDKModule<C>> modules = new ArrayList<>();
    private SDKConfigurationModule<C> configurationModule;
    /**
     * volatile so isRunning sees changes made under the start/stop lock from other threads.
     */
    private volatile boolean running;
    /**
     * Set only at the launch chain's end; null means the last launch did not reach it.
     */
    private C launchedConfig;

    public AbstractSDKInstance(C configTemplate, IServiceKeeperMaster serviceKeeperMaster) {
        this.configTemplate = configTemplate;
        this.serviceKeeperMaster = serviceKeeperMaster;
    }

    public void setApplicationContext(Context context) {
        this.applicationContext = context;
        // Only the first context set fills the shared static; later instances keep theirs in the
        // field alone.
        if (APPLICATION_CONTEXT == null) {
            APPLICATION_CONTEXT = context;
        }
    }

    public Context getApplicationContext() {
        return applicationContext != null ? applicationContext : APPLICATION_CONTEXT;
    }

    public IServiceKeeperMaster getServiceKeeperMaster() {
        return serviceKeeperMaster;
    }

    public boolean isRunning() {
        return running;
    }

    /** The config the SDK runs with: the launched config, else the configuration module's or the template. */
    public C getConfig() {
        if (launchedConfig != null) {
            return launchedConfig;
        }
        C config = configurationModule != null ? configurationModule.getConfig() : null;
        return config != null ? config : configTemplate;
    }

    public abstract void registerModules(List<SDKModule<C>> moduleList);

    protected SDKConfigurationModule<C> createConfigurationModule() {
        return null;
    }

    public void onSDKLaunch(SDKLaunchMode mode) {
    }

    @SuppressWarnings("unchecked")
    public synchronized void start() throws Exception {
        if (running) {
            return;
        }
        // Without a given master, one is made from the application context and class name, so
        // setApplicationContext should come before start.
        if (serviceKeeperMaster == null) {
            serviceKeeperMaster = new ServiceKeeperController(getApplicationContext(), getClass().getName());
        }
        // Cleared so each start rebuilds the list rather than adding modules twice.
        modules.clear();
        configurationModule = createConfigurationModule();
        if (configurationModule != null) {
            modules.add((SDKModule<C>) configurationModule);
        }
        registerModules(modules);
        for (SDKModule<C> module : modules) {
            module.attach(serviceKeeperMaster);
        }
        // Reset so a chain cut short by a module that never calls proceed leaves it null, and
        // start returns with running still false.
        launchedConfig = null;
        SDKLaunchMode mode = SDKLaunchMode.COLD;
        new ModuleChain(0, configTemplate, true).run(mode);
        if (launchedConfig == null) {
            return;
        }
        running = true;
        for (SDKModule<C> module : modules) {
            module.onSDKStart(mode, launchedConfig);
        }
        onSDKLaunch(mode);
    }

    public synchronized void stop() throws Exception {
        if (!running) {
            return;
        }
        running = false;
        SDKLaunchMode mode = SDKLaunchMode.COLD;
        // Since running was true, this is the launched config.
        C config = getConfig();
        for (SDKModule<C> module : modules) {
            module.onSDKStop(mode, config);
        }
        // Shutdown walks the modules in launch order, index 0 first, not in reverse.
        new ModuleChain(0, config, false).run(mode);
    }

    private class ModuleChain implements SDKModule.Chain<C> {
        private final int index;
        private final C config;
        private final boolean launch;

        ModuleChain(int index, C config, boolean launch) {
            this.index = index;
            this.config = config;
            this.launch = launch;
        }

        /**
         * Past the last module, a launch chain records its config as the result; a shutdown chain
         * just ends.
         */
        void run(SDKLaunchMode mode) throws Exception {
            if (index >= modules.size()) {
                if (launch) {
                    launchedConfig = config;
                }
            } else if (launch) {
                modules.get(index).launch(mode, this);
            } else {
                modules.get(index).shutdown(mode, this);
            }
        }

        @Override
        public C config() {
            return config;
        }

        @Override
        public void proceed(SDKLaunchMode mode, C config) throws Exception {
            // Each proceed makes a new link one index on, so a module's proceed call returns only
            // after every later module has launched or shut down.
            new ModuleChain(index + 1, config, launch).run(mode);
        }
    }
}
