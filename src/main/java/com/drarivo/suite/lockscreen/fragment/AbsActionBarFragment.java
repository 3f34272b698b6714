/*
 * Base fragment that wraps each subclass's content in a shared layout whose header holds a title
 * and an icon. onCreate stores the application context and then calls init. onCreateView inflates
 * the shared layout, lets the subclass build its content against the content frame, calls
 * onContentCreated, then attaches the content. The header setters and findViewSafe use views found
 * in onCreateView, so they must not be called before it has run.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

public abstract class AbsActionBarFragment extends Fragment {
    protected Context context;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it;
     * subclasses reach it through getHandler.
     */
    private Handler handler = new Handler();
    private View headerView;
    private ImageView iconView;
    private View rootView;
    private RelativeLayout rightActionContainer;
    private FrameLayout contentView;
    private TextView titleView;

    protected abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    protected abstract void init();

    protected abstract void onContentCreated(View view);

    /**
     * Searches only the content frame, not the header, and any negative id returns null without a
     * lookup.
     */
    protected final View findViewSafe(int resId) {
        if (resId < 0) {
            return null;
        }
        return this.contentView.findViewById(resId);
    }

    protected Handler getHandler() {
        return this.handler;
    }

    protected void setTitleText(int resId) {
        this.titleView.setText(resId);
    }

    protected void setIconResource(int resId) {
        this.iconView.setImageResource(resId);
    }

    protected void setHeaderBackgroundColor(int color) {
        this.headerView.setBackgroundColor(color);
    }

    protected void setTitleColor(int color) {
        this.titleView.setTextColor(color);
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must be non-null at this point, and init runs only after the application
        // context is stored.
        this.context = getActivity().getApplicationContext();
        init();
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.abs_action_bar_fragment, null);
        this.rootView = v.findViewById(R.id.root_view);
        this.headerView = v.findViewById(R.id.view_header);
        this.contentView = (FrameLayout) v.findViewById(R.id.view_content);
        this.rightActionContainer = (RelativeLayout) v.findViewById(R.id.right_action_view_container);
        this.titleView = (TextView) v.findViewById(R.id.txt_title);
        this.iconView = (ImageView) v.findViewById(R.id.img_icon);
        // The content frame is passed as parent, but the content is not attached yet; the result
        // must be non-null because getParent is called on it.
        View content = createContentView(inflater, this.contentView, savedInstanceState);
        onContentCreated(content);
        // Added only when the subclass has not attached it itself, since adding a view that
        // already has a parent throws.
        if (content.getParent() == null) {
            this.contentView.addView(content);
        }
        return v;
    }
}
