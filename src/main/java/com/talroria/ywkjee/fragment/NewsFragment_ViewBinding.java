/*
 * Binds NewsFragment's nine view fields from its inflated layout and connects clicks on the
 * no-data image to onViewClicked(). The constructor looks up each id in the source view and throws
 * if one is missing or has the wrong type. unbind nulls the fields, removes the image's listener
 * and clears target, so a second call throws. Because unbind sets xrefreshview to null, the
 * fragment's network callbacks can tell that its view is gone.
 */
package com.talroria.ywkjee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.talroria.ywkjee.R;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  /**
   * The no-data image has no field in the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View view2131756356;

  @UiThread
  public NewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textViewTitleLeft = Utils.findRequiredViewAsType(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.frameLayoutNewsNoNews = Utils.findRequiredViewAsType(source, R.id.frameLayout_news_noNews, "field 'frameLayoutNewsNoNews'", FrameLayout.class);
    target.relativeLayoutLoadAnim = Utils.findRequiredViewAsType(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'", RelativeLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.textViewTitleRight = Utils.findRequiredViewAsType(source, R.id.textView_titleRight, "field 'textViewTitleRight'", TextView.class);
    target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_backLayout, "field 'baseBackLayout'", RelativeLayout.class);
    // Only a method is bound to this id, so the view is neither cast nor stored on target.
    view = Utils.findRequiredView(source, R.id.imageView_news_noNews, "method 'onViewClicked'");
    view2131756356 = view;
    // Clicks are debounced and call the no-argument onViewClicked, which retries the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitleLeft = null;
    target.textViewTitle = null;
    target.recyclerViewNews = null;
    target.frameLayoutNewsNoNews = null;
    target.relativeLayoutLoadAnim = null;
    target.xrefreshview = null;
    target.frameLayoutAnim = null;
    target.textViewTitleRight = null;
    target.baseBackLayout = null;

    view2131756356.setOnClickListener(null);
    view2131756356 = null;

    this.target = null;
  }
}
