/*
 * Connects BrokerActivity's annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each id under source and stores the cast view in the matching
 * field of the target. unbind nulls those same fields and drops the target reference, so it can
 * succeed only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class BrokerActivity_ViewBinding<T extends BrokerActivity> implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public BrokerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is not found under source or the view
    // is not of the given class, and it names the field from the description string in its error.
    target.imageViewBrokerAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_broker_avatar, "field 'imageViewBrokerAvatar'", ImageView.class);
    target.textViewBrokerName = Utils.findRequiredViewAsType(source, R.id.textView_broker_name, "field 'textViewBrokerName'", TextView.class);
    target.textViewBrokerData1 = Utils.findRequiredViewAsType(source, R.id.textView_broker_data1, "field 'textViewBrokerData1'", TextView.class);
    target.textViewBrokerData2 = Utils.findRequiredViewAsType(source, R.id.textView_broker_data2, "field 'textViewBrokerData2'", TextView.class);
    target.textViewBrokerData3 = Utils.findRequiredViewAsType(source, R.id.textView_broker_data3, "field 'textViewBrokerData3'", TextView.class);
    target.radioButtonBroker = Utils.findRequiredViewAsType(source, R.id.radioButton_broker, "field 'radioButtonBroker'", RadioButton.class);
    target.radioButtonBroker2 = Utils.findRequiredViewAsType(source, R.id.radioButton_broker2, "field 'radioButtonBroker2'", RadioButton.class);
    target.radioGroupBroker = Utils.findRequiredViewAsType(source, R.id.radioGroup_broker, "field 'radioGroupBroker'", RadioGroup.class);
    target.viewPagerBroker = Utils.findRequiredViewAsType(source, R.id.viewPager_broker, "field 'viewPagerBroker'", ViewPager.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field set in the constructor, so the activity no longer refers to its views.
    target.imageViewBrokerAvatar = null;
    target.textViewBrokerName = null;
    target.textViewBrokerData1 = null;
    target.textViewBrokerData2 = null;
    target.textViewBrokerData3 = null;
    target.radioButtonBroker = null;
    target.radioButtonBroker2 = null;
    target.radioGroupBroker = null;
    target.viewPagerBroker = null;
    target.frameLayoutAnim = null;

    // Marks the bindings as cleared for the check above.
    this.target = null;
  }
}
