/*
 * Shows the empty control panel's fold arrow and a one-time guide animation for new users. Whether
 * the guide is done is read from SettingsStore into guideFinished. showGuideIfNeeded starts the
 * guide and hideGuide only hides it. markGuideFinished stops it and persists completion, so later
 * launches skip it. updateFoldIcon swaps the arrow as the panel is dragged.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelGuideView;
import com.drarivo.ui.base.BaseLayoutFragment;

public class ControlPanelFragment extends BaseLayoutFragment {

    private ControlPanelGuideView guideView;
    private ImageView foldImage;
    private boolean guideFinished;

    public static ControlPanelFragment create(LayoutInflater inflater, ViewGroup container) {
        ControlPanelFragment fragment = new ControlPanelFragment();
        fragment.initView(inflater, container);
        return fragment;
    }

    @Override
    protected void initData() {
        guideFinished = SettingsStore.isControlPanelSecondTipsDone();
    }

    /**
     * Collapsed panels are ignored. Only the size of the drag counts, not its sign. Zero, or
     * anything short of limitOffset + exceedOffset, shows the up arrow; reaching that sum shows
     * the fold arrow. For example, with limit 100 and exceed 20, offset -130 gives the fold arrow
     * and offset 50 gives the up arrow.
     */
    public void updateFoldIcon(int offset, boolean isExpand, int limitOffset, int exceedOffset) {
        if (! isExpand) {
            return;
        }

        if (Math.abs(offset) == 0) {
            foldImage.setImageResource(R.drawable.control_controlfold_up);
        } else if (Math.abs(offset) >= limitOffset + exceedOffset) {
            foldImage.setImageResource(R.drawable.control_controlfold);
        } else {
            foldImage.setImageResource(R.drawable.control_controlfold_up);
        }
    }

    @Override
    protected void setupViews(View root) {}

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // With a non-null container, inflate attaches the layout and returns the container itself,
        // so the lookups below search the container.
        View root = inflater.inflate(R.layout.keyguard_control_panel_empty, container);
        foldImage = (ImageView) root.findViewById(R.id.control_panel_empty_fold_img);
        guideView = (ControlPanelGuideView) root
                .findViewById(R.id.control_panel_guide_second_new_user_img);
        guideView.setDuration(250);
        guideView.setVisibility(View.GONE);
        return root;
    }

    public void showGuideIfNeeded() {
        // 此时如果本身引导已配置完成，或者已经展示显示，无需处理
        if (guideFinished || guideView.isGuideRunning()) {
            return;
        }

        guideView.setVisibility(View.VISIBLE);
        guideView.startGuide();
    }

    /**
     * 引导展示并完成, 同时保存配置
     */
    public void markGuideFinished() {
        if (! guideFinished) {
            guideFinished = true;
            // 保存已经设置完成
            SettingsStore.markControlPanelSecondTipsDone();
            guideView.setVisibility(View.GONE);
            guideView.stopGuide();
        }
    }

    /**
     * 隐藏显示的引导
     */
    public void hideGuide() {
        if (! guideFinished) {
            guideView.setVisibility(View.GONE);
            guideView.stopGuide();
        }
    }
}
