/*
 * Wires a BasicInformationActivity's layout into its fields and its click handling. The
 * constructor looks up each required view in the source view, casts it to the declared type and
 * assigns it to the matching target field. For eight clickable views (the title's right text and
 * seven company rows) it also installs a debouncing listener that passes the clicked view to
 * target.onViewClicked. Each of those eight views is kept in its own field so that unbind can
 * detach its listener later. unbind must run once, after construction: it nulls every target
 * field, clears the eight listeners and drops the target, so a second call throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

/**
 * The type parameter lets a subclass of BasicInformationActivity reuse this binding, since only
 * the fields and onViewClicked of the base type are touched.
 */
public class BasicInformationActivity_ViewBinding<T extends BasicInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the title's right-hand text view only so unbind can remove the listener set on it; the
   * other seven view fields below serve the same purpose for their rows.
   */
  private View view2131755271;

  private View view2131755256;

  private View view2131755275;

  private View view2131755280;

  private View view2131755279;

  private View view2131755284;

  private View view2131755288;

  private View view2131755292;

  /**
   * Must run on the UI thread; if any listed id is missing from source, or a view has the wrong
   * type, the lookup fails with an error naming the field instead of leaving the field null.
   */
  @UiThread
  public BasicInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    // Lookup and cast are split here, unlike the plain lookups, because the raw view is also
    // stored and given a click listener.
    view = Utils.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = Utils.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'", TextView.class);
    view2131755271 = view;
    // Every listener routes to the same onViewClicked, which tells the views apart by the one it
    // receives; the debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_name, "field 'relativeLayoutComName' and method 'onViewClicked'");
    target.relativeLayoutComName = Utils.castView(view, R.id.relativeLayout_com_name, "field 'relativeLayoutComName'", RelativeLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand' and method 'onViewClicked'");
    target.relativeLayoutComBrand = Utils.castView(view, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand'", RelativeLayout.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry' and method 'onViewClicked'");
    target.relativeLayoutComIndustry = Utils.castView(view, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry'", RelativeLayout.class);
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature' and method 'onViewClicked'");
    target.relativeLayoutComNature = Utils.castView(view, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature'", RelativeLayout.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear' and method 'onViewClicked'");
    target.relativeLayoutComYear = Utils.castView(view, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear'", RelativeLayout.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff' and method 'onViewClicked'");
    target.relativeLayoutComStaff = Utils.castView(view, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff'", RelativeLayout.class);
    view2131755288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract' and method 'onViewClicked'");
    target.relativeLayoutComAbstract = Utils.castView(view, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract'", RelativeLayout.class);
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views and layouts only fill fields and get no listener, so unbind has nothing to
    // detach for them.
    target.textViewComName = Utils.findRequiredViewAsType(source, R.id.textView_com_name, "field 'textViewComName'", TextView.class);
    target.textViewComBrand = Utils.findRequiredViewAsType(source, R.id.textView_com_brand, "field 'textViewComBrand'", TextView.class);
    target.textViewComIndustry = Utils.findRequiredViewAsType(source, R.id.textView_com_industry, "field 'textViewComIndustry'", TextView.class);
    target.textViewComNature = Utils.findRequiredViewAsType(source, R.id.textView_com_nature, "field 'textViewComNature'", TextView.class);
    target.textViewComYear = Utils.findRequiredViewAsType(source, R.id.textView_com_year, "field 'textViewComYear'", TextView.class);
    target.textViewComStaff = Utils.findRequiredViewAsType(source, R.id.textView_com_staff, "field 'textViewComStaff'", TextView.class);
    target.textViewComAbstract = Utils.findRequiredViewAsType(source, R.id.textView_com_abstract, "field 'textViewComAbstract'", TextView.class);
    target.textViewTitleLeft = Utils.findRequiredViewAsType(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'", TextView.class);
    target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_backLayout, "field 'baseBackLayout'", RelativeLayout.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, fails here instead of reaching the null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.relativeLayoutComName = null;
    target.relativeLayoutComBrand = null;
    target.relativeLayoutComIndustry = null;
    target.relativeLayoutComNature = null;
    target.relativeLayoutComYear = null;
    target.relativeLayoutComStaff = null;
    target.relativeLayoutComAbstract = null;
    target.textViewComName = null;
    target.textViewComBrand = null;
    target.textViewComIndustry = null;
    target.textViewComNature = null;
    target.textViewComYear = null;
    target.textViewComStaff = null;
    target.textViewComAbstract = null;
    target.textViewTitleLeft = null;
    target.baseBackLayout = null;
    target.frameLayoutAnim = null;

    // Each listener is removed through the saved view before that reference is nulled on the next
    // line; removing it drops the listener's captured reference to the target.
    view2131755271.setOnClickListener(null);
    view2131755271 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755288.setOnClickListener(null);
    view2131755288 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;

    // Clearing target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
