/*
 * Binds the views of a ManageFragment layout to that fragment's fields, and sends clicks on ten
 * RelativeLayout rows to the fragment's single onViewClicked(View) method. The constructor looks
 * up each id in the given source view, casts the view into a field on target, and keeps each
 * clickable row in a private field of its own. unbind() undoes all of this: it nulls the
 * fragment's view fields, removes each stored click listener and clears target. The constructor
 * must run before unbind, and unbind may run only once per instance, because a second call finds
 * target null and throws.
 */
package com.talroria.ywkjee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class ManageFragment_ViewBinding<T extends ManageFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, and its
   * null value is the guard that makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Holds the user-setting row after binding so that unbind can detach the listener set on it.
   * Each of the View fields below does the same for one other clickable row, ten in all.
   */
  private View view2131756300;

  private View view2131756324;

  private View view2131756327;

  private View view2131756330;

  private View view2131756334;

  private View view2131756337;

  private View view2131756340;

  private View view2131756344;

  private View view2131756347;

  private View view2131756350;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType looks up its id in source and casts the
   * result. It throws if the view is missing or has another type, so a layout change that drops or
   * retypes any of these ids fails here at bind time, not later when the field is used.
   */
  @UiThread
  public ManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is fetched once, cast into the target field, stored
    // for unbind, then given a listener.
    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    target.imageViewManageAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_manage_avatar, "field 'imageViewManageAvatar'", ImageView.class);
    target.textViewManageComName = Utils.findRequiredViewAsType(source, R.id.textView_manage_comName, "field 'textViewManageComName'", TextView.class);
    target.textViewManageAccount = Utils.findRequiredViewAsType(source, R.id.textView_manage_account, "field 'textViewManageAccount'", TextView.class);
    // findRequiredView followed by castView replaces the single typed lookup here because the
    // untyped view is also needed to attach the listener. The description names both the field and
    // the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting' and method 'onViewClicked'");
    target.relativeLayoutManageUserSetting = Utils.castView(view, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting'", RelativeLayout.class);
    view2131756300 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked only once. The clicked view is passed on because all ten rows share
    // one handler, and the fragment must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four counter views are field lookups only and get no listener.
    target.textViewManageResumeNum = Utils.findRequiredViewAsType(source, R.id.textView_manage_resumeNum, "field 'textViewManageResumeNum'", TextView.class);
    target.textViewManagePostNum = Utils.findRequiredViewAsType(source, R.id.textView_manage_postNum, "field 'textViewManagePostNum'", TextView.class);
    target.textViewManageCreditsNum = Utils.findRequiredViewAsType(source, R.id.textView_manage_creditsNum, "field 'textViewManageCreditsNum'", TextView.class);
    target.textViewManageVipTime = Utils.findRequiredViewAsType(source, R.id.textView_manage_vipTime, "field 'textViewManageVipTime'", TextView.class);
    // The homepage row follows the same fetch, cast, store and listen sequence as the user-setting
    // row.
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage' and method 'onViewClicked'");
    target.relativeLayoutManageHomepage = Utils.castView(view, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage'", RelativeLayout.class);
    view2131756324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect' and method 'onViewClicked'");
    target.relativeLayoutManageCollect = Utils.castView(view, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect'", RelativeLayout.class);
    view2131756327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor' and method 'onViewClicked'");
    target.relativeLayoutManageVisitor = Utils.castView(view, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor'", RelativeLayout.class);
    view2131756330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory' and method 'onViewClicked'");
    target.relativeLayoutManageBrowsingHistory = Utils.castView(view, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory'", RelativeLayout.class);
    view2131756334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory' and method 'onViewClicked'");
    target.relativeLayoutManagePurchaseHistory = Utils.castView(view, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory'", RelativeLayout.class);
    view2131756337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings row and the three rows that follow it are wired the same way. Each has its own
    // stored field, so unbind can reach each one separately.
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet' and method 'onViewClicked'");
    target.relativeLayoutManageSet = Utils.castView(view, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet'", RelativeLayout.class);
    view2131756340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob' and method 'onViewClicked'");
    target.relativeLayoutManagePtJob = Utils.castView(view, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob'", RelativeLayout.class);
    view2131756344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobReceive = Utils.castView(view, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive'", RelativeLayout.class);
    view2131756347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobInvite = Utils.castView(view, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite'", RelativeLayout.class);
    view2131756350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including the VIP and wallet rows, get field bindings only. This class
    // routes no clicks from them to onViewClicked.
    target.iconTrumpet = Utils.findRequiredViewAsType(source, R.id.icon_trumpet, "field 'iconTrumpet'", TextView.class);
    target.relativeLayoutManageVip = Utils.findRequiredViewAsType(source, R.id.relativeLayout_manage_vip, "field 'relativeLayoutManageVip'", RelativeLayout.class);
    target.iconWallet = Utils.findRequiredViewAsType(source, R.id.icon_wallet, "field 'iconWallet'", TextView.class);
    target.iconWalletRight = Utils.findRequiredViewAsType(source, R.id.icon_wallet_right, "field 'iconWalletRight'", TextView.class);
    target.textViewMyWalletNum = Utils.findRequiredViewAsType(source, R.id.textView_myWalletNum, "field 'textViewMyWalletNum'", TextView.class);
    target.relativeLayoutManageWallet = Utils.findRequiredViewAsType(source, R.id.relativeLayout_manage_wallet, "field 'relativeLayoutManageWallet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;
    target.imageViewManageAvatar = null;
    target.textViewManageComName = null;
    target.textViewManageAccount = null;
    target.relativeLayoutManageUserSetting = null;
    target.textViewManageResumeNum = null;
    target.textViewManagePostNum = null;
    target.textViewManageCreditsNum = null;
    target.textViewManageVipTime = null;
    target.relativeLayoutManageHomepage = null;
    target.relativeLayoutManageCollect = null;
    target.relativeLayoutManageVisitor = null;
    target.relativeLayoutManageBrowsingHistory = null;
    target.relativeLayoutManagePurchaseHistory = null;
    target.relativeLayoutManageSet = null;
    target.relativeLayoutManagePtJob = null;
    target.relativeLayoutManagePtJobReceive = null;
    target.relativeLayoutManagePtJobInvite = null;
    target.iconTrumpet = null;
    target.relativeLayoutManageVip = null;
    target.iconWallet = null;
    target.iconWalletRight = null;
    target.textViewMyWalletNum = null;
    target.relativeLayoutManageWallet = null;

    // Each listener is removed before its stored reference is dropped. The anonymous listeners
    // capture target, so a listener left attached would keep the fragment reachable from its view.
    view2131756300.setOnClickListener(null);
    view2131756300 = null;
    view2131756324.setOnClickListener(null);
    view2131756324 = null;
    view2131756327.setOnClickListener(null);
    view2131756327 = null;
    view2131756330.setOnClickListener(null);
    view2131756330 = null;
    view2131756334.setOnClickListener(null);
    view2131756334 = null;
    view2131756337.setOnClickListener(null);
    view2131756337 = null;
    view2131756340.setOnClickListener(null);
    view2131756340 = null;
    view2131756344.setOnClickListener(null);
    view2131756344 = null;
    view2131756347.setOnClickListener(null);
    view2131756347 = null;
    view2131756350.setOnClickListener(null);
    view2131756350 = null;

    // Cleared last, which marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
