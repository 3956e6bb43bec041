/*
 * Hosts a web points store in a WebView and lets the page drive parts of the native header.
 * onActivityCreated configures the WebView, copies a stored backend cookie into the WebView cookie
 * jar, loads the store page and registers a JavaScript bridge. Bridge calls post messages to a
 * handler, which either shows the back button or sets the title. Tapping back moves the page back
 * and restores the header. Views are bound in onCreateView, the WebView is torn down in
 * onDestroyView, and pending handler messages are dropped in onDestroy.
 */
package com.rallanix.miaozhua.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallanix.miaozhua.Common.keepcookie.PersistentCookieStore;
import com.rallanix.miaozhua.R;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 商城Fragment
 */
public class StoreFragment extends Fragment {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.wb_store)
    WebView mWbStore;
    @BindView(R.id.record)
    TextView mRecord;
    @BindView(R.id.store_title)
    TextView mStoreTitle;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    Unbinder unbinder;

    /**
     * Created along with the fragment. The no-argument Handler constructor ties it to the Looper
     * of the thread that builds the fragment, and handleMessage runs on that thread.
     */
    private MyHandler mMyHandler = new MyHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The back button starts hidden and only appears after the page calls showBack.
        mBack.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * The class is static and holds only a weak reference, so queued messages do not keep the
     * fragment alive after it is gone.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<StoreFragment> mStoreFragmentWeakReference;

        MyHandler(StoreFragment storeFragment) {
            mStoreFragmentWeakReference = new WeakReference<>(storeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StoreFragment storeFragment = mStoreFragmentWeakReference.get();
            if (storeFragment != null) {
                switch (msg.what) {
                    case 1:
                        // A late message can arrive after unbind has nulled the views, which is
                        // why these checks are needed.
                        if (storeFragment.mBack != null)
                            storeFragment.mBack.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // Message 2 carries the title in its data bundle under the key "title",
                        // the same key setActionTitle writes.
                        String title = msg.getData().getString("title");
                        if (storeFragment.mStoreTitle != null)
                            storeFragment.mStoreTitle.setText(title);
                        break;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //通过webSettings进行一些设置

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//解决Android5.0上无法加载http与https混合模式问题
            mWbStore.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //启用DOM存储
        mWbStore.getSettings().setDomStorageEnabled(true);
        //启用JS
        mWbStore.getSettings().setJavaScriptEnabled(true);
        //启用缓存
        mWbStore.getSettings().setAppCacheEnabled(true);
        mWbStore.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //文字大小更改
        mWbStore.getSettings().setTextZoom(100);
        mWbStore.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Below Android O, the link is loaded into this same WebView and the event is
                // consumed. From O on, returning false lets the WebView load the link itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        PersistentCookieStore cookieStore = new PersistentCookieStore(getContext());
        List<Cookie> cookies = cookieStore.get(HttpUrl.parse("http://backend.example"));
        // Only the first stored backend cookie is copied into the WebView's cookie jar for the
        // shop domain, after session cookies are cleared.
        if (cookies.size() > 0) {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.setCookie("shop.example", cookies.get(0).name() + "=" + cookies.get(0).value()
                    + ";domain=shop.example;" + "originURL=http://shop.example");
            CookieSyncManager.getInstance().sync();
        }
        // Appending the current time as a query value makes every load request a different URL, so
        // a cached copy of the page is not reused.
        mWbStore.loadUrl("https://shop.example/html/score/score.html?data=" + System.currentTimeMillis());
        // Page scripts can reach the miaozhuaApp methods through a global object named
        // miaozhuaApp.
        mWbStore.addJavascriptInterface(new miaozhuaApp(), "miaozhuaApp");
    }

    /**
     * Page scripts call these methods on a WebView background thread. Each method passes its work
     * to mMyHandler as a message and never touches views directly.
     */
    public class miaozhuaApp {
        @JavascriptInterface
        public void showBack() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    // what = 1 is the code the handler treats as show the back button.
                    message.what = 1;
                    mMyHandler.sendMessage(message);
                }
            }).start();
        }

        @JavascriptInterface
        public void setActionTitle(final String title) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    message.setData(bundle);
                    mMyHandler.sendMessage(message);
                }
            }).start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is taken out of its container, stopped and its scripts disabled before
        // destroy, so destroy runs on a detached, idle view.
        mRlContainer.removeView(mWbStore);
        mWbStore.stopLoading();
        mWbStore.getSettings().setJavaScriptEnabled(false);
        mWbStore.clearHistory();
        mWbStore.removeAllViews();
        mWbStore.destroy();
        // This must stay last, because unbind nulls mWbStore and mRlContainer, which the lines
        // above use.
        unbinder.unbind();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Puts the header back the way it was before the page called showBack or setActionTitle,
        // and sets the fixed default heading text.
        mWbStore.goBack();
        mBack.setVisibility(View.INVISIBLE);
        mStoreTitle.setText("积分商城");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued from bridge threads so none are handled after the
        // fragment is destroyed.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }
}
