/*
 * Connects HomepageActivity's view fields to the views of a layout. The constructor looks up each
 * id under source, checks the view's type and stores it in the matching field of target. unbind
 * later nulls the same fields so the activity no longer holds the views. The two steps run in that
 * order, once each: after unbind the target reference is cleared and any further call throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.view.MyListView;

/**
 * The type parameter lets one binding serve HomepageActivity or any subclass, since only fields
 * declared by HomepageActivity are touched.
 */
public class HomepageActivity_ViewBinding<T extends HomepageActivity> implements Unbinder {
  /**
   * Set from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Marked for the UI thread. ButterKnife.bind(this) in the activity passes the window's decor
   * view as source.
   */
  @UiThread
  public HomepageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the quoted field description in its message, when an id
    // is missing or the view has another class. A layout change therefore fails at bind time
    // rather than leaving a null field for later. Each assignment is independent of the others.
    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewHomepageComName = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comName, "field 'textViewHomepageComName'", TextView.class);
    target.textViewHomepageComData = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comData, "field 'textViewHomepageComData'", TextView.class);
    target.textViewHomepageComWelfare = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comWelfare, "field 'textViewHomepageComWelfare'", TextView.class);
    target.textViewHomepageComIntroduce = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'", TextView.class);
    target.textViewHomepageContacts = Utils.findRequiredViewAsType(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'", TextView.class);
    target.textViewHomepageMobile = Utils.findRequiredViewAsType(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'", TextView.class);
    target.textViewHomepagePhone = Utils.findRequiredViewAsType(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'", TextView.class);
    target.textViewHomepageEmail = Utils.findRequiredViewAsType(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'", TextView.class);
    target.textViewHomepageQq = Utils.findRequiredViewAsType(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'", TextView.class);
    target.textViewHomepageArea = Utils.findRequiredViewAsType(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'", TextView.class);
    target.textViewHomepageAddress = Utils.findRequiredViewAsType(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'", TextView.class);
    target.textViewHomepageBusLine = Utils.findRequiredViewAsType(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'", TextView.class);
    target.myListViewHomepagePosition = Utils.findRequiredViewAsType(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'", MyListView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.imageViewHomepageBg = Utils.findRequiredViewAsType(source, R.id.imageView_homepage_bg, "field 'imageViewHomepageBg'", ImageView.class);
    target.relativeLayoutHomepageMobile = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'", RelativeLayout.class);
    target.relativeLayoutHomepagePhone = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'", RelativeLayout.class);
    target.relativeLayoutHomepageEmail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'", RelativeLayout.class);
    target.relativeLayoutHomepageQq = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'", RelativeLayout.class);
    target.relativeLayoutHomepagePosition = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'", RelativeLayout.class);
  }

  /**
   * A subclass binding that overrides unbind must call this one so these fields are cleared too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each of the 21 fields set in the constructor, one for one; a field added to one list
    // has to be added to the other.
    target.imageViewResumeAvatar = null;
    target.textViewHomepageComName = null;
    target.textViewHomepageComData = null;
    target.textViewHomepageComWelfare = null;
    target.textViewHomepageComIntroduce = null;
    target.textViewHomepageContacts = null;
    target.textViewHomepageMobile = null;
    target.textViewHomepagePhone = null;
    target.textViewHomepageEmail = null;
    target.textViewHomepageQq = null;
    target.textViewHomepageArea = null;
    target.textViewHomepageAddress = null;
    target.textViewHomepageBusLine = null;
    target.myListViewHomepagePosition = null;
    target.frameLayoutAnim = null;
    target.imageViewHomepageBg = null;
    target.relativeLayoutHomepageMobile = null;
    target.relativeLayoutHomepagePhone = null;
    target.relativeLayoutHomepageEmail = null;
    target.relativeLayoutHomepageQq = null;
    target.relativeLayoutHomepagePosition = null;

    // Dropping the reference releases the activity and arms the guard above for any later call.
    this.target = null;
  }
}
