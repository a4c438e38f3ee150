/*
 * Shows a device-details page filled from MobileDetectionViewModel: brand, screen, disk use,
 * battery, CPU, memory and network. Battery updates from the view model drive the redraws. Two
 * links open the Wi-Fi or garbage-clean screens and close this one.
 */
package com.tornenex.server.ctsbrush.function.detect;

import app.databinding.AbstractMainBinding;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.wifi.PanshiWifiYouHuaActivity;
import com.torsavio.library.function.mobiledetection.MobileDetectionViewModel;

import java.util.Locale;

import app.viewmodels.BaseBindingActivity;

public class PanshiDetectResultActivity extends BaseBindingActivity<MobileDetectionViewModel, AbstractMainBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.panshi_activity_detection_detail;
    }

    @NonNull
    @Override
    public Class<MobileDetectionViewModel> getViewModelClass() {
        return MobileDetectionViewModel.class;
    }

    @Override
    public void setupViews() {
        // Starts battery listening with the application context. The observe call below ties
        // updates to this activity's lifecycle, so none arrive after it is destroyed.
        viewModel.listenToBattery(this.getApplicationContext(),this);

        // Each battery update redraws the whole page from viewModel.getTotalInfo(), not just the
        // battery field.
        viewModel.getBatteryLiveData().observe(this, this::onBatteryChanged);
        binding.textBannerOne.setOnClickListener(this::onBackArrowClick);
        binding.imageBanner.setOnClickListener(this::onBackButtonClick);
        binding.textDetailTwo.setOnClickListener(this::onWifiClick);
        binding.textDetailOne.setOnClickListener(this::onGarbageCleanClick);
    }

    public final void populateInfo(MobileDetectionViewModel.TotalInfo totalInfo) {
        binding.textBrand.setText(Build.BRAND);
        if (totalInfo.getDevice() != null) {
            binding.textFooterFive.setText(totalInfo.getDevice().getOs());
            binding.textButtonTwo.setText(totalInfo.getDevice().getScreenSize());
            // The resolution is shown as width*height, for example 1080*2400.
            String size = totalInfo.getDevice().getScreenWidth() + "*" + totalInfo.getDevice().getScreenHeight();
            binding.textButtonFour.setText(size);
        }

        // Without disk info, both sizes stay 0 and the total text stays empty.
        long totalProgress = 0;
        long progress = 0;
        String total = "";
        if (totalInfo.getTotalDisk() != null) {
            totalProgress = totalInfo.getTotalDisk().getSize();
            total = totalInfo.getTotalDisk().getFormat();
        }
        if (totalInfo.getUseDisk() != null) {
            progress = totalInfo.getUseDisk().getSize();
            binding.textFooterThree.setText(getResources().getString(R.string.used_disk, totalInfo.getUseDisk().getFormat()));
        }
        if (totalInfo.getAvailableDisk() != null) {
            binding.textBannerFour.setText(getResources().getString(R.string.remain_disk, totalInfo.getAvailableDisk().getFormat()));
        }
        //磁盘使用情况(进度条)
        binding.progressLoading.setMax(100);
        // Multiplying by 1.0f makes the division floating point, so 32 used of 128 total gives
        // 0.25*100 = 25, where long division would give 0. With no total disk, totalProgress is 0
        // and the result is NaN or Infinity. That casts to 0 or Integer.MAX_VALUE, which
        // ProgressBar clamps into 0 to 100.
        binding.progressLoading.setProgress((int) (progress * 1.0f / totalProgress * 100f));

        //电量
        if (totalInfo.getBattery() != null) {
            binding.textDescription.setText(totalInfo.getBattery().getBatteryCapacity());
        }

        //CPU
        if (totalInfo.getHardware() != null) {
            binding.textCountFour.setText(totalInfo.getHardware().getCpuType());
            binding.textCountTwo.setText(String.format(Locale.CHINA, "%d", totalInfo.getHardware().getCpuNumber()));
            // The total-disk text is written inside the hardware check, so it shows only when
            // hardware info exists.
            binding.textBannerThree.setText(total);
        }

        //内存
        if (totalInfo.getTotalMemory() != null) {
            binding.textFooterTwo.setText(totalInfo.getTotalMemory().getFormat());
        }

        //网络
        if (totalInfo.getNetwork() != null) {
            binding.textNoteSeven.setText(totalInfo.getNetwork().getType());
            binding.textDetailFive.setText(totalInfo.getNetwork().getIp());
            binding.textNoteTwo.setText(totalInfo.getNetwork().getMac());
            // The Wi-Fi link is hidden when the network is not Wi-Fi or is missing. Nothing here
            // makes it visible again, so once hidden it stays hidden through later battery
            // redraws.
            if (!totalInfo.getNetwork().isWifi())
                binding.textDetailTwo.setVisibility(View.GONE);
        } else {
            binding.textNoteSeven.setText("NONE");
            binding.textDetailTwo.setVisibility(View.GONE);
        }


    }

    private void onBackButtonClick(View view){
        onBackPressed();
    }

    private void onBatteryChanged(MobileDetectionViewModel.Battery battery) {
        populateInfo(viewModel.getTotalInfo());
    }

    private void onWifiClick(View view) {
        // Opens the Wi-Fi screen with source Detection and then finishes, so going back from that
        // screen does not return here.
        PanshiWifiYouHuaActivity.launch(this,"Detection");
        this.finish();
    }

    private void onGarbageCleanClick(View view) {
       // Same pattern as the Wi-Fi link; the false argument is passed straight through to
       // PanshiGarbageCleanActivity.start.
       PanshiGarbageCleanActivity.start(this,"Detection",false);
        this.finish();
    }

    private void onBackArrowClick(View view) {
        onBackPressed();
    }


}
