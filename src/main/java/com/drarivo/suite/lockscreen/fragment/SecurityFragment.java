/*
 * Security settings page that lists lock types and drives the activities that add, verify or
 * remove a lock. Type 0 starts removal, and types 1 to 4 each map to one setting activity and to
 * request code 10, 20, 30 or 40. A click reaches onSecurityTypeSelected through
 * SecurityItemClickListener, which stores the flow in mode before launching. onActivityResult then
 * reads mode to choose the next step. Switching away from an existing lock verifies it first, and
 * the launch that adds the new lock waits in pendingLaunch until verification returns RESULT_OK.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;

import com.drarivo.suite.lockscreen.activity.SettingLockNumberActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockNumberWithPhotoActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockPatternActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockPatternWithPhotoActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockSecurityDetailActivity;
import com.drarivo.suite.lockscreen.adapter.SecurityTypeAdapter;
import com.drarivo.suite.lockscreen.model.ItemState;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.ui.view.ScrollDirection;

import java.util.ArrayList;

public class SecurityFragment extends AbsActionBarFragment {
    ListView listView;
    /**
     * SecurityScrollListener compares this footer's bottom with the list's bottom to force DOWN.
     */
    View footerView;
    private SecurityTypeAdapter adapter;
    /**
     * Current step of the lock flow; onActivityResult branches on it, so it must be set before
     * each launch.
     */
    private LockMode mode = LockMode.ADD;
    /**
     * The ADD launch held back while the existing lock is verified.
     */
    private LaunchRequest pendingLaunch = new LaunchRequest();
    private ArrayList<ItemState> items = new ArrayList<>();
    /**
     * Lock type shown as selected; init() loads it from settings and onActivityResult updates it.
     */
    private int currentSecurityType;
    /**
     * Scroll state owned by SecurityScrollListener: the last first-visible position, the last
     * recorded child top in pixels, and the last direction posted.
     */
    int scrollIndex;
    int scrollTop;
    ScrollDirection scrollDirection = ScrollDirection.DOWN;

    public SecurityFragment() {
    }

    public static SecurityFragment newInstance() {
        return new SecurityFragment();
    }

    private void buildItems() {
        ItemState item;
        (item = new ItemState()).count = R.drawable.security_password;
        // Entries go in display order 2, 4, 1, 3, 0. count holds a drawable id and index holds the
        // lock type code. An entry starts selected when its index equals currentSecurityType, so
        // init() loads that value before calling this.
        item.index = 2;
        item.selected = item.index == this.currentSecurityType;
        this.items.add(item);
        (item = new ItemState()).count = R.drawable.security_password_avatar;
        item.index = 4;
        item.selected = item.index == this.currentSecurityType;
        this.items.add(item);
        (item = new ItemState()).count = R.drawable.security_pattern;
        item.index = 1;
        item.selected = item.index == this.currentSecurityType;
        this.items.add(item);
        (item = new ItemState()).count = R.drawable.security_pattern_avatar;
        item.index = 3;
        item.selected = item.index == this.currentSecurityType;
        this.items.add(item);
        (item = new ItemState()).count = R.drawable.security_none;
        item.index = 0;
        item.selected = item.index == this.currentSecurityType;
        this.items.add(item);
    }

    private void launchRemoveVerify() {
        // Does nothing when the list already shows type 0.
        if (this.currentSecurityType != 0) {
            this.mode = LockMode.REMOVE;
            Intent intent;
            (intent = new Intent()).putExtra("extra_mode", LockMode.REMOVE);
            // The activity follows the stored lock type, not currentSecurityType. An unknown code
            // falls back to the pattern activity with request code 10.
            switch (SettingsHelper.getLockSecurityType()) {
                case 1:
                    intent.setClass(this.getActivity(), SettingLockPatternActivity.class);
                    this.startActivityForResult(intent, 10);
                    break;
                case 2:
                    intent.setClass(this.getActivity(), SettingLockNumberActivity.class);
                    this.startActivityForResult(intent, 20);
                    break;
                case 3:
                    intent.setClass(this.getActivity(), SettingLockPatternWithPhotoActivity.class);
                    this.startActivityForResult(intent, 30);
                    break;
                case 4:
                    intent.setClass(this.getActivity(), SettingLockNumberWithPhotoActivity.class);
                    this.startActivityForResult(intent, 40);
                    break;
                default:
                    intent.setClass(this.getActivity(), SettingLockPatternActivity.class);
                    this.startActivityForResult(intent, 10);
            }

        }
    }

    /**
     * Routes a clicked type. 0 starts removal, and the current type opens the detail screen. Any
     * other type adds a lock at once when no pattern password is stored, and otherwise only after
     * the existing lock is verified.
     */
    final void onSecurityTypeSelected(int securityType) {
        Intent intent;
        if (securityType == 0) {
            this.launchRemoveVerify();
        } else if (this.currentSecurityType == securityType) {
            this.startActivity(new Intent(this.getActivity(), SettingLockSecurityDetailActivity.class));
        } else {
            if (TextUtils.isEmpty(SettingsHelper.getLockPatternPassword())) {
                this.mode = LockMode.ADD;
                LaunchRequest request = this.buildLaunchIntent(securityType);
                (intent = request.intent).putExtra("extra_mode", LockMode.ADD);
                this.startActivityForResult(intent, request.requestCode);
            } else {
                this.mode = LockMode.VERIFY;
                LaunchRequest addRequest = this.buildLaunchIntent(securityType);
                (intent = addRequest.intent).putExtra("extra_mode", LockMode.ADD);
                // Kept for onActivityResult, which launches it once verification returns
                // RESULT_OK.
                this.pendingLaunch.intent = intent;
                this.pendingLaunch.requestCode = addRequest.requestCode;
                // The verify screen follows the stored lock type. E.g. going from type 1 to type 2
                // verifies with the pattern activity (code 10), then adds with the number activity
                // (code 20).
                LaunchRequest verifyRequest = this.buildLaunchIntent(SettingsHelper.getLockSecurityType());
                (intent = verifyRequest.intent).putExtra("extra_mode", LockMode.VERIFY);
                this.startActivityForResult(intent, verifyRequest.requestCode);
            }

        }
    }

    /**
     * Maps a lock type to its setting activity and a request code of ten times the type; any other
     * value falls back to type 1 with code 10.
     */
    private LaunchRequest buildLaunchIntent(int securityType) {
        LaunchRequest request = new LaunchRequest();
        switch (securityType) {
            case 1:
                request.intent = new Intent(this.getActivity(), SettingLockPatternActivity.class);
                request.requestCode = 10;
                break;
            case 2:
                request.intent = new Intent(this.getActivity(), SettingLockNumberActivity.class);
                request.requestCode = 20;
                break;
            case 3:
                request.intent = new Intent(this.getActivity(), SettingLockPatternWithPhotoActivity.class);
                request.requestCode = 30;
                break;
            case 4:
                request.intent = new Intent(this.getActivity(), SettingLockNumberWithPhotoActivity.class);
                request.requestCode = 40;
                break;
            default:
                request.intent = new Intent(this.getActivity(), SettingLockPatternActivity.class);
                request.requestCode = 10;
        }

        return request;
    }

    /**
     * Marks only the item whose index equals selectedType; with no match, e.g. an unknown code, no
     * item stays selected.
     */
    private void updateSelection(int selectedType) {
        for (int index = 0; index < this.items.size(); ++index) {
            ItemState itemState;
            (itemState = this.items.get(index)).selected = itemState.index == selectedType;
        }

        // Redraws the list so the new selection shows.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View localView = layoutInflater.inflate(R.layout.settings_unlock_fragment, viewGroup);
        setTitleText(R.string.security);
        setIconResource(R.drawable.titleicon_unlock);
        setTitleColor(getResources().getColor(R.color.white));
        setHeaderBackgroundColor(getResources().getColor(R.color.settings_security_toolbar_color));

        this.listView = (ListView) findViewSafe(R.id.list_view);
        // Adds a spacer header of the grid spacing height and a footer of 80 dp, which is 240 px
        // at density 3.0.
        int height = this.getResources().getDimensionPixelSize(R.dimen.grid_spacing_vertical);
        Space space = new Space(this.getActivity());
        space.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        this.listView.addHeaderView(space);
        this.footerView = new LinearLayout(this.getActivity());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0f, this.getResources().getDisplayMetrics());
        this.footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        this.listView.addFooterView(this.footerView);
        // Header and footer are added before setAdapter, which ListView required before API 19.
        this.listView.setAdapter(this.adapter);
        return localView;
    }

    @Override
    protected void init() {
        // The type is loaded before buildItems, which marks the selected entry from it, and the
        // adapter is then built on those items.
        this.currentSecurityType = SettingsHelper.getLockSecurityType();
        this.buildItems();
        this.adapter = new SecurityTypeAdapter(this.getActivity(), this.items);
    }

    @Override
    protected void onContentCreated(View view) {
        // Item clicks come back to onSecurityTypeSelected with the clicked item's type code.
        this.listView.setOnScrollListener(new SecurityScrollListener(this));
        this.adapter.setListener(new SecurityItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result changes neither mode nor the selection, so a
        // cancelled verify leaves mode at VERIFY.
        if (resultCode == -1) {
            if (this.mode == LockMode.VERIFY) {
                // Switching to ADD before the held launch makes its result count as an add.
                this.mode = LockMode.ADD;
                this.startActivityForResult(this.pendingLaunch.intent, this.pendingLaunch.requestCode);
            } else if (this.mode == LockMode.REMOVE) {
                // A confirmed removal selects type 0.
                this.currentSecurityType = 0;
                this.updateSelection(this.currentSecurityType);
            } else if (this.mode == LockMode.ADD) {
                // The request code gives back the added type, e.g. 30 gives 3. That type is then
                // selected and the detail screen opened.
                switch (requestCode) {
                    case 10:
                        this.currentSecurityType = 1;
                        break;
                    case 20:
                        this.currentSecurityType = 2;
                        break;
                    case 30:
                        this.currentSecurityType = 3;
                        break;
                    case 40:
                        this.currentSecurityType = 4;
                        break;
                    default:
                        this.currentSecurityType = 1;
                }

                this.updateSelection(this.currentSecurityType);
                this.startActivity(new Intent(this.getActivity(), SettingLockSecurityDetailActivity.class));
            }
        }

    }
}
