/*
 * Sets the application up differently in each process, chosen by the process name's suffix. Every
 * process starts analytics and the crash handler, and the ":image" process stops there. The
 * ":service" process imports wallpapers, preloads fonts, creates the LockScreenController and
 * sound player, and starts DaemonService when locking is switched on. Any other process binds
 * KeyguardRuntimeService and receives its interface through LockServiceConnection. Except
 * ":image", all processes then set up the image loader, retrying with a spare cache directory on
 * failure, and the accessors throw when called from the wrong process.
 */
package com.drarivo.suite.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.drarivo.suite.lockscreen.db.WallpaperDBUtil;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.service.KeyguardRuntimeService;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.SoundPlayer;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.process.ProcessNameUtil;

import java.io.File;
import java.io.IOException;

public class NiceLockApplication extends MultiDexApplication {

    private boolean imageProcess;
    private boolean serviceProcess;
    private LockScreenController controller;
    /**
     * Only filled in non-service processes, by LockServiceConnection; it stays null until the bind
     * completes and again after a disconnect.
     */
    DaemonServiceProxy daemonService;
    private static SoundPlayer soundPlayer;

    /**
     * The IOException comes from creating the disk cache in cacheDir. The cache limit is 50 * 1024
     * * 1024 = 52,428,800 bytes, and threads run at NORM_PRIORITY 5 - 2 = 3 with a pool of 3. LIFO
     * order loads the newest requests first.
     */
    private void initImageLoader(Context context, File cacheDir) throws IOException {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(defaultOptions).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .diskCache(new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024))
                .tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(3).build();

        ImageLoader.getInstance().init(config);
    }

    public boolean isServiceProcess(){
        return serviceProcess;
    }

    public LockScreenController getController(){
       // Throws in every process whose name lacks the ":service" suffix, including the main one;
       // in the service process onCreate has already set controller.
       if(!serviceProcess){
           throw new RuntimeException("Only service process can call this method.");
       }
        return controller;
    }

    public DaemonServiceProxy getDaemonService(){
        // The inverse guard: it throws in ":service" and passes in every other process, where the
        // field is null until bound and stays null in ":image", which never binds.
        if(serviceProcess){
            throw new RuntimeException("Only setting process can call this method.");
        }
        return daemonService;
    }

    public SoundPlayer getSoundPlayer(){
        if(!serviceProcess){
            throw new RuntimeException("Only service process can call this method.");
        }
        return soundPlayer;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String currentProcessName = ProcessNameUtil.getProcessName(this);
        // The main process name has neither suffix, so both flags stay false there.
        if (currentProcessName.endsWith(":image")) {
            imageProcess = true;
        }
        if(currentProcessName.endsWith(":service")){
            serviceProcess = true;
        }

        Analytics.init(getApplicationContext());
        // Installed before the ":image" early return, so crashes are reported in every process.
        CrashHandler.getInstance().init(getApplicationContext(), Analytics.getTracker());
        if (imageProcess) {
            return;
        }
        Toaster.init(getApplicationContext());
        LockScreenPrefs.init(getApplicationContext());
        SettingsStore.initialize(getApplicationContext());
        SettingsHelper.init(getApplicationContext());
        if(serviceProcess) {
            WallpaperDBUtil.getInstance(getApplicationContext()).importWallpapersToDbIfNeeded();
            FontCache.preloadFont(getApplicationContext());
            controller = new LockScreenController(this);
            soundPlayer = new SoundPlayer(this);
            soundPlayer.loadSound(R.raw.unlock, 2);
            soundPlayer.loadSound(R.raw.lock, 1);
            // DaemonService is started only when the stored lock preference is on.
            if(LockScreenPrefs.resolveLockOnOff()) {
                getApplicationContext().startService(new Intent(this, DaemonService.class));
            }
        }else {
            // The connection is not stored in a field, so this code keeps no handle with which to
            // unbind it later.
            LockServiceConnection conn = new LockServiceConnection(this);
            bindService(new Intent(this, KeyguardRuntimeService.class), conn, Context.BIND_AUTO_CREATE);
        }

        // The first attempt uses imageDir; after an IOException it retries with imageCacheDir
        // under the same root and tracks an event. A second failure is only logged and tracked,
        // and ImageLoader stays uninitialized.
        try {
            String storagePath = StorageUtils.getRootDir(getApplicationContext());
            File cacheDir = new File(storagePath + File.separator + StoragePaths.imageDir);
            initImageLoader(getApplicationContext(), cacheDir);
        } catch (IOException e2) {
            Logger.error("NiceLockApplication", "cache can't be initialized when instantiating UniversalImageLoader instance");
            String storagePath = StorageUtils.getRootDir(getApplicationContext());
            File cacheDir = new File(storagePath + File.separator + StoragePaths.imageCacheDir);
            Analytics.trackEvent("InitImageLoaderWithSpareDir");
            try {
                initImageLoader(getApplicationContext(), cacheDir);
            } catch (IOException e) {
                e.printStackTrace();
                Analytics.trackEvent("InitImageLoaderWithSpareDirFailed");
            }
        }
    }

}
