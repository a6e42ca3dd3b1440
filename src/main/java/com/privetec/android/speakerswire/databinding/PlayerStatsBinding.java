/*
 * Holds final, typed references to the views of a player stats card: title, subtitle, count,
 * caption and footer TextViews, a CardView container, a RecyclerView list, a RoundedTextView
 * badge, a LinearLayout details area, home and away PlayerStatsView panels, and a ProgressBar. It
 * declares no variables or setters, so it only exposes views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.views.PlayerStatsView;
import com.privetec.android.speakerswire.views.RoundedTextView;

public abstract class PlayerStatsBinding extends ViewDataBinding {
  public final TextView captionText;

  public final CardView cardContainer;

  public final PlayerStatsView homeStats;

  public final LinearLayout detailsLayout;

  public final PlayerStatsView awayStats;

  public final TextView footerText;

  public final ProgressBar loadingBar;

  public final RecyclerView playerList;

  public final RoundedTextView rankBadge;

  public final TextView countText;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Each of the twelve arguments is stored in the field of the same name. The parameter order,
   * which starts with the title, subtitle and count texts, differs from the field order, so a
   * subclass must pass the views in parameter order.
   */
  protected PlayerStatsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView countText, CardView cardContainer,
      TextView captionText, RecyclerView playerList, RoundedTextView rankBadge, TextView footerText,
      LinearLayout detailsLayout, PlayerStatsView homeStats, PlayerStatsView awayStats,
      ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.cardContainer = cardContainer;
    this.captionText = captionText;
    this.playerList = playerList;
    this.rankBadge = rankBadge;
    this.footerText = footerText;
    this.detailsLayout = detailsLayout;
    this.homeStats = homeStats;
    this.awayStats = awayStats;
    this.loadingBar = loadingBar;
  }
}
