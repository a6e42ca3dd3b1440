/*
 * Holds the social-links form as final public fields: a heading and hint, a top divider, the root
 * relative layout, and an icon plus a text field for each of five networks. The constructor hands
 * the root and local field count to ViewDataBinding, then stores each view as given.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class SocialLinksLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText fbEt;

  @NonNull
  public final ImageView fbIv;

  @NonNull
  public final RelativeLayout fragmentSocialLinkR;

  @NonNull
  public final TextViewFonted heading;

  @NonNull
  public final TextViewFonted headingHint;

  @NonNull
  public final EditText instaEt;

  @NonNull
  public final ImageView instaIv;

  @NonNull
  public final EditText linkedinEt;

  @NonNull
  public final ImageView linkedinIv;

  @NonNull
  public final View topDivider;

  @NonNull
  public final EditText twitterEt;

  @NonNull
  public final ImageView twitterIv;

  @NonNull
  public final EditText ytubeEt;

  @NonNull
  public final ImageView ytubeIv;

  /**
   * Fourteen views arrive in alphabetical field order and are stored one to one. Several
   * parameters share a type (five EditText, five ImageView), so a call with two of them swapped
   * still compiles; the order must match the casts in the subclass.
   */
  protected SocialLinksLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText fbEt, ImageView fbIv,
      RelativeLayout fragmentSocialLinkR, TextViewFonted heading, TextViewFonted headingHint,
      EditText instaEt, ImageView instaIv, EditText linkedinEt, ImageView linkedinIv,
      View topDivider, EditText twitterEt, ImageView twitterIv, EditText ytubeEt,
      ImageView ytubeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbEt = fbEt;
    this.fbIv = fbIv;
    this.fragmentSocialLinkR = fragmentSocialLinkR;
    this.heading = heading;
    this.headingHint = headingHint;
    this.instaEt = instaEt;
    this.instaIv = instaIv;
    this.linkedinEt = linkedinEt;
    this.linkedinIv = linkedinIv;
    this.topDivider = topDivider;
    this.twitterEt = twitterEt;
    this.twitterIv = twitterIv;
    this.ytubeEt = ytubeEt;
    this.ytubeIv = ytubeIv;
  }
}
