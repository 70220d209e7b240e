/*
 * Order of calls matters here. Subclasses can read injected extras only after super.onCreate, and
 * bound views only after setContentView(int). The nav helpers need a layout that includes
 * nav_left, nav_title, nav_right and nav_bar.
 */
package com.ixnovik.sessenta.bean;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnovik.sessenta.R;

/** Base of every screen: @Autowired fields, ButterKnife's views, the included nav_bar. */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills @Autowired fields from the launching intent's extras, so they are ready before the
        // subclass's own onCreate code runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this int overload binds; setting a View directly would leave the @BindView fields
        // unset.
        ButterKnife.bind(this);
    }

    /** Icons and colour are resource ids, -1 for none. */
    public void initNavigationBar(int left, String title, int right, int color, int type) {
        ((ImageView) findViewById(R.id.nav_left)).setImageResource(left == -1 ? 0 : left);
        ((TextView) findViewById(R.id.nav_title)).setText(title);
        ((ImageView) findViewById(R.id.nav_right)).setImageResource(right == -1 ? 0 : right);
        // Resource 0 clears the image or background, which is how -1 ends up showing nothing.
        findViewById(R.id.nav_bar).setBackgroundResource(color == -1 ? 0 : color);
    }

    public void setOnclicklistener(final onNaviationlistener listener) {
        // Replaces any earlier listeners on both nav views; the listener must not be null, or a
        // tap throws.
        findViewById(R.id.nav_left).setOnClickListener(v -> listener.onclickLeft());
        findViewById(R.id.nav_right).setOnClickListener(v -> listener.onclickRight());
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface onNaviationlistener {
        void onclickLeft();

        void onclickRight();
    }
}
