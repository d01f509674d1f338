/*
 * Connects Homepage2Activity's view fields to the views under a given root. The constructor looks
 * up each id and assigns the typed view to the matching field, and unbind sets every one of those
 * fields back to null. An instance holds its target until unbind, and unbind can succeed only
 * once, because a second call finds target null and throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.view.MyListView;

/**
 * T is bounded by Homepage2Activity so the binding can write that class's package-visible view
 * fields, and subclasses of the activity can use it as well.
 */
public class Homepage2Activity_ViewBinding<T extends Homepage2Activity> implements Unbinder {
  /**
   * Held from construction until unbind, and a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public Homepage2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message when the lookup fails.
    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewComName = Utils.findRequiredViewAsType(source, R.id.textView_comName, "field 'textViewComName'", TextView.class);
    target.textViewComName2 = Utils.findRequiredViewAsType(source, R.id.textView_comName2, "field 'textViewComName2'", TextView.class);
    target.textViewComNature = Utils.findRequiredViewAsType(source, R.id.textView_comNature, "field 'textViewComNature'", TextView.class);
    target.textViewComNum = Utils.findRequiredViewAsType(source, R.id.textView_comNum, "field 'textViewComNum'", TextView.class);
    target.textViewComYear = Utils.findRequiredViewAsType(source, R.id.textView_comYear, "field 'textViewComYear'", TextView.class);
    // The tag and list views are custom types. findRequiredViewAsType casts to the given class, so
    // the layout must use those classes or their subclasses.
    target.tagcontainerLayoutAllWelfare = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'", TagContainerLayout.class);
    target.textViewHomepageComIntroduceIcon = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comIntroduceIcon, "field 'textViewHomepageComIntroduceIcon'", TextView.class);
    target.textViewHomepageComIntroduce = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'", TextView.class);
    target.textViewHomepageContactIcon = Utils.findRequiredViewAsType(source, R.id.textView_homepage_contactIcon, "field 'textViewHomepageContactIcon'", TextView.class);
    target.textViewHomepageContacts = Utils.findRequiredViewAsType(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'", TextView.class);
    target.relativeLayoutHomepageContacts = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_contacts, "field 'relativeLayoutHomepageContacts'", RelativeLayout.class);
    target.textViewHomepageMobile = Utils.findRequiredViewAsType(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'", TextView.class);
    target.relativeLayoutHomepageMobile = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'", RelativeLayout.class);
    target.textViewHomepagePhone = Utils.findRequiredViewAsType(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'", TextView.class);
    target.relativeLayoutHomepagePhone = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'", RelativeLayout.class);
    target.textViewHomepageEmail = Utils.findRequiredViewAsType(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'", TextView.class);
    target.relativeLayoutHomepageEmail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'", RelativeLayout.class);
    target.textViewHomepageQq = Utils.findRequiredViewAsType(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'", TextView.class);
    target.relativeLayoutHomepageQq = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'", RelativeLayout.class);
    target.relativeLayoutHomepageContact = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_contact, "field 'relativeLayoutHomepageContact'", RelativeLayout.class);
    target.textViewHomepageAddressIcon = Utils.findRequiredViewAsType(source, R.id.textView_homepage_addressIcon, "field 'textViewHomepageAddressIcon'", TextView.class);
    target.textViewHomepageArea = Utils.findRequiredViewAsType(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'", TextView.class);
    target.relativeLayoutHomepageArea = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_area, "field 'relativeLayoutHomepageArea'", RelativeLayout.class);
    target.textViewHomepageAddress = Utils.findRequiredViewAsType(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'", TextView.class);
    target.relativeLayoutHomepageAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_address, "field 'relativeLayoutHomepageAddress'", RelativeLayout.class);
    target.textViewHomepageBusLine = Utils.findRequiredViewAsType(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'", TextView.class);
    target.relativeLayoutHomepageBusLine = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_busLine, "field 'relativeLayoutHomepageBusLine'", RelativeLayout.class);
    target.relativeLayoutHomepageComAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_comAddress, "field 'relativeLayoutHomepageComAddress'", RelativeLayout.class);
    target.textViewHomepagePositioIcon = Utils.findRequiredViewAsType(source, R.id.textView_homepage_positioIcon, "field 'textViewHomepagePositioIcon'", TextView.class);
    target.myListViewHomepagePosition = Utils.findRequiredViewAsType(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'", MyListView.class);
    target.relativeLayoutHomepagePosition = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'", RelativeLayout.class);
    target.scrollviewHomepage = Utils.findRequiredViewAsType(source, R.id.scrollview_homepage, "field 'scrollviewHomepage'", ScrollView.class);
    // frameLayoutAnim is the loading overlay that the activity shows and hides around its request.
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check and the field clearing use one value.
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field drops the activity's references to the views. After this, any
    // activity code that reads those fields gets null.
    target.imageViewResumeAvatar = null;
    target.textViewComName = null;
    target.textViewComName2 = null;
    target.textViewComNature = null;
    target.textViewComNum = null;
    target.textViewComYear = null;
    target.tagcontainerLayoutAllWelfare = null;
    target.textViewHomepageComIntroduceIcon = null;
    target.textViewHomepageComIntroduce = null;
    target.textViewHomepageContactIcon = null;
    target.textViewHomepageContacts = null;
    target.relativeLayoutHomepageContacts = null;
    target.textViewHomepageMobile = null;
    target.relativeLayoutHomepageMobile = null;
    target.textViewHomepagePhone = null;
    target.relativeLayoutHomepagePhone = null;
    target.textViewHomepageEmail = null;
    target.relativeLayoutHomepageEmail = null;
    target.textViewHomepageQq = null;
    target.relativeLayoutHomepageQq = null;
    target.relativeLayoutHomepageContact = null;
    target.textViewHomepageAddressIcon = null;
    target.textViewHomepageArea = null;
    target.relativeLayoutHomepageArea = null;
    target.textViewHomepageAddress = null;
    target.relativeLayoutHomepageAddress = null;
    target.textViewHomepageBusLine = null;
    target.relativeLayoutHomepageBusLine = null;
    target.relativeLayoutHomepageComAddress = null;
    target.textViewHomepagePositioIcon = null;
    target.myListViewHomepagePosition = null;
    target.relativeLayoutHomepagePosition = null;
    target.scrollviewHomepage = null;
    target.frameLayoutAnim = null;

    // Nulling target last releases the activity itself and arms the check above for a repeated
    // call.
    this.target = null;
  }
}
