/*
 * Maps Android layout resource ids and layout tag strings to the binding object to build for each
 * of 227 layouts, as the data binding library's DataBinderMapper. A call to getDataBinder first
 * turns the resource id into a dense internal id from 1 to 227 through a sparse array. It then
 * reads the view's tag, which must not be null, and passes the id to one of five helper methods,
 * each a switch over at most 50 ids. Inside a case the tag must equal the expected
 * "layout/<name>_0" string, or an IllegalArgumentException is thrown; on a match a new binding is
 * built. getLayoutId goes the other way, from tag string to resource id, and collectDependencies
 * supplies one more mapper from the library's base adapters. All tables are static, filled once at
 * class initialisation and only read after that.
 */
package com.privetec.android.speakerswire;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.databinding.AddVideoItemBinding;
import com.privetec.android.speakerswire.databinding.ActionStatusBinding;
import com.privetec.android.speakerswire.databinding.ActivityEditProfileBinding;
import com.privetec.android.speakerswire.databinding.ActivityGamePlaySwooperstarBinding;
import com.privetec.android.speakerswire.databinding.ActivityGameTypeListBinding;
import com.privetec.android.speakerswire.databinding.ActivityHomeBinding;
import com.privetec.android.speakerswire.databinding.ActivityLeaderBoardNewBinding;
import com.privetec.android.speakerswire.databinding.AdContainerBindingImpl;
import com.privetec.android.speakerswire.databinding.AdFrameBindingImpl;
import com.privetec.android.speakerswire.databinding.AdViewBindingImpl;
import com.privetec.android.speakerswire.databinding.AgeDataBinding;
import com.privetec.android.speakerswire.databinding.AgeRestrictionBindingImpl;
import com.privetec.android.speakerswire.databinding.AnimationBindingImpl;
import com.privetec.android.speakerswire.databinding.AppVersionBindingImpl;
import com.privetec.android.speakerswire.databinding.AutoTimeBindingImpl;
import com.privetec.android.speakerswire.databinding.AvatarRingBinding;
import com.privetec.android.speakerswire.databinding.BackHeaderBindingImpl;
import com.privetec.android.speakerswire.databinding.BadgeBinding;
import com.privetec.android.speakerswire.databinding.BannerViewBinding;
import com.privetec.android.speakerswire.databinding.BingoBinding;
import com.privetec.android.speakerswire.databinding.BingoCellBindingImpl;
import com.privetec.android.speakerswire.databinding.BingoCellBinding2;
import com.privetec.android.speakerswire.databinding.BingoGameBinding;
import com.privetec.android.speakerswire.databinding.BingoRewardsBindingImpl;
import com.privetec.android.speakerswire.databinding.BroadcastDetailBindingImpl;
import com.privetec.android.speakerswire.databinding.BroadcastProcessingBindingImpl;
import com.privetec.android.speakerswire.databinding.ButtonBarBindingImpl;
import com.privetec.android.speakerswire.databinding.ButtonBindingImpl;
import com.privetec.android.speakerswire.databinding.CameraPickerBinding;
import com.privetec.android.speakerswire.databinding.CancelDialogBindingImpl;
import com.privetec.android.speakerswire.databinding.CandyRushBindingImpl;
import com.privetec.android.speakerswire.databinding.CandyRushBindingImpl2;
import com.privetec.android.speakerswire.databinding.CardImageBinding;
import com.privetec.android.speakerswire.databinding.CashDateSegregationBindingImpl;
import com.privetec.android.speakerswire.databinding.CashOutBindingImpl;
import com.privetec.android.speakerswire.databinding.CashoutDialogBinding;
import com.privetec.android.speakerswire.databinding.CategoryWinningBindingImpl;
import com.privetec.android.speakerswire.databinding.ChallengeBinding;
import com.privetec.android.speakerswire.databinding.ChallengeDetailBindingImpl;
import com.privetec.android.speakerswire.databinding.ChallengeListBindingImpl;
import com.privetec.android.speakerswire.databinding.ChallengeOptionBindingImpl;
import com.privetec.android.speakerswire.databinding.ChallengeProgressBinding;
import com.privetec.android.speakerswire.databinding.CheckBoxBinding;
import com.privetec.android.speakerswire.databinding.ClaimLoaderBinding;
import com.privetec.android.speakerswire.databinding.ClaimTypeBinding;
import com.privetec.android.speakerswire.databinding.ClickableItemBinding;
import com.privetec.android.speakerswire.databinding.CommentFieldBinding;
import com.privetec.android.speakerswire.databinding.ConfirmDialogBinding;
import com.privetec.android.speakerswire.databinding.ConfirmDialogBindingImpl;
import com.privetec.android.speakerswire.databinding.ConfirmRemoveBindingImpl;
import com.privetec.android.speakerswire.databinding.ConnectDialogBindingImpl;
import com.privetec.android.speakerswire.databinding.ConstraintBinding;
import com.privetec.android.speakerswire.databinding.ContainerBinding;
import com.privetec.android.speakerswire.databinding.ContestBinding;
import com.privetec.android.speakerswire.databinding.ContestBinding2;
import com.privetec.android.speakerswire.databinding.ContestCardBindingImpl;
import com.privetec.android.speakerswire.databinding.ContestInviteBindingImpl;
import com.privetec.android.speakerswire.databinding.ContestResultBindingImpl;
import com.privetec.android.speakerswire.databinding.ContestTitleBindingImpl;
import com.privetec.android.speakerswire.databinding.CountryCodesBindingImpl;
import com.privetec.android.speakerswire.databinding.CountryItemBinding;
import com.privetec.android.speakerswire.databinding.CreateBroadcastBindingImpl;
import com.privetec.android.speakerswire.databinding.CityDataBinding;
import com.privetec.android.speakerswire.databinding.CitySearchBindingImpl;
import com.privetec.android.speakerswire.databinding.CrownDetailBindingImpl;
import com.privetec.android.speakerswire.databinding.CrownDetailBottomBindingImpl;
import com.privetec.android.speakerswire.databinding.CrownDetailTopBindingImpl;
import com.privetec.android.speakerswire.databinding.DataLoadingBinding;
import com.privetec.android.speakerswire.databinding.DialogBindingImpl;
import com.privetec.android.speakerswire.databinding.DialogBindingImpl2;
import com.privetec.android.speakerswire.databinding.DisplayValueBindingImpl;
import com.privetec.android.speakerswire.databinding.DividerLabelBinding;
import com.privetec.android.speakerswire.databinding.EditProfileBindingImpl;
import com.privetec.android.speakerswire.databinding.FaqItemBinding;
import com.privetec.android.speakerswire.databinding.FeedbackBinding;
import com.privetec.android.speakerswire.databinding.FeedbackItemBindingImpl;
import com.privetec.android.speakerswire.databinding.FontSeekBarBinding;
import com.privetec.android.speakerswire.databinding.FontedTextBindingImpl;
import com.privetec.android.speakerswire.databinding.FormFillBinding;
import com.privetec.android.speakerswire.databinding.FrameLayoutBindingImpl;
import com.privetec.android.speakerswire.databinding.GameCardBinding;
import com.privetec.android.speakerswire.databinding.GameCardBindingImpl;
import com.privetec.android.speakerswire.databinding.GameMetricBinding;
import com.privetec.android.speakerswire.databinding.GameRemindBindingImpl;
import com.privetec.android.speakerswire.databinding.GameTimelineBindingImpl;
import com.privetec.android.speakerswire.databinding.GemsBindingImpl;
import com.privetec.android.speakerswire.databinding.GenderDataBinding;
import com.privetec.android.speakerswire.databinding.GenderPickerBinding;
import com.privetec.android.speakerswire.databinding.GetMoreLivesBindingImpl;
import com.privetec.android.speakerswire.databinding.HomeBinding;
import com.privetec.android.speakerswire.databinding.IWonBinding;
import com.privetec.android.speakerswire.databinding.IconBinding2;
import com.privetec.android.speakerswire.databinding.IconBindingImpl;
import com.privetec.android.speakerswire.databinding.IconTitleBindingImpl;
import com.privetec.android.speakerswire.databinding.ImageTextBinding2;
import com.privetec.android.speakerswire.databinding.ImageWithPopupBinding;
import com.privetec.android.speakerswire.databinding.IncomingCallBindingImpl;
import com.privetec.android.speakerswire.databinding.InfoItemBindingImpl;
import com.privetec.android.speakerswire.databinding.InfoRowBindingImpl;
import com.privetec.android.speakerswire.databinding.LabelBinding;
import com.privetec.android.speakerswire.databinding.LeaderBoardBinding;
import com.privetec.android.speakerswire.databinding.LinearContainerBinding;
import com.privetec.android.speakerswire.databinding.ListBinding;
import com.privetec.android.speakerswire.databinding.ListScreenBindingImpl;
import com.privetec.android.speakerswire.databinding.ListStateBindingImpl;
import com.privetec.android.speakerswire.databinding.LiveGameCardItemBinding;
import com.privetec.android.speakerswire.databinding.LiveGameItemBinding;
import com.privetec.android.speakerswire.databinding.LoadingBindingImpl;
import com.privetec.android.speakerswire.databinding.LoginBinding;
import com.privetec.android.speakerswire.databinding.LoginFragmentBinding;
import com.privetec.android.speakerswire.databinding.LottieBinding;
import com.privetec.android.speakerswire.databinding.LottieLabelBinding;
import com.privetec.android.speakerswire.databinding.MainBinding;
import com.privetec.android.speakerswire.databinding.MarketplaceBinding;
import com.privetec.android.speakerswire.databinding.MetricsBindingImpl;
import com.privetec.android.speakerswire.databinding.NetworkStateBindingImpl;
import com.privetec.android.speakerswire.databinding.OtpBindingImpl;
import com.privetec.android.speakerswire.databinding.OtpVerificationBindingImpl;
import com.privetec.android.speakerswire.databinding.P2pRewardBreakupBinding;
import com.privetec.android.speakerswire.databinding.PackageItemBindingImpl;
import com.privetec.android.speakerswire.databinding.PaymentInfoBinding;
import com.privetec.android.speakerswire.databinding.PaymentMethodBinding;
import com.privetec.android.speakerswire.databinding.PersonalDetailsBindingImpl;
import com.privetec.android.speakerswire.databinding.PhoneLoginBindingImpl;
import com.privetec.android.speakerswire.databinding.PhoneNumberEntryBinding;
import com.privetec.android.speakerswire.databinding.PrizeBannerBindingImpl;
import com.privetec.android.speakerswire.databinding.ProfileCardBindingImpl;
import com.privetec.android.speakerswire.databinding.ProfileEditBinding;
import com.privetec.android.speakerswire.databinding.ProfileFooterBinding;
import com.privetec.android.speakerswire.databinding.ProgressBinding;
import com.privetec.android.speakerswire.databinding.ProgressCancelBindingImpl;
import com.privetec.android.speakerswire.databinding.RankRewardBinding;
import com.privetec.android.speakerswire.databinding.RankRewardBindingImpl;
import com.privetec.android.speakerswire.databinding.ReferEarnBindingImpl;
import com.privetec.android.speakerswire.databinding.ReferralBindingImpl;
import com.privetec.android.speakerswire.databinding.RecyclerListBindingImpl;
import com.privetec.android.speakerswire.databinding.RecyclerSheetBinding;
import com.privetec.android.speakerswire.databinding.RecyclerViewBinding;
import com.privetec.android.speakerswire.databinding.RemindersFragmentBinding;
import com.privetec.android.speakerswire.databinding.ReminderDialogBindingImpl;
import com.privetec.android.speakerswire.databinding.ReminderTagBindingImpl;
import com.privetec.android.speakerswire.databinding.ReportUserBinding;
import com.privetec.android.speakerswire.databinding.RewardBindingImpl;
import com.privetec.android.speakerswire.databinding.RewardSlotBindingImpl;
import com.privetec.android.speakerswire.databinding.RoundedImageCardBinding;
import com.privetec.android.speakerswire.databinding.ScratchCardBindingImpl;
import com.privetec.android.speakerswire.databinding.ScriptBindingImpl;
import com.privetec.android.speakerswire.databinding.ScriptsPagerBindingImpl;
import com.privetec.android.speakerswire.databinding.SelectOptionBindingImpl;
import com.privetec.android.speakerswire.databinding.SelectableItemBindingImpl;
import com.privetec.android.speakerswire.databinding.SelectedListBindingImpl;
import com.privetec.android.speakerswire.databinding.SelectionListBinding;
import com.privetec.android.speakerswire.databinding.SelectionMenuItemBindingImpl;
import com.privetec.android.speakerswire.databinding.SendReportBinding;
import com.privetec.android.speakerswire.databinding.SeekRangeBinding;
import com.privetec.android.speakerswire.databinding.SettingsFormBinding;
import com.privetec.android.speakerswire.databinding.SeparatedTextBinding;
import com.privetec.android.speakerswire.databinding.SimpleLayoutBindingImpl;
import com.privetec.android.speakerswire.databinding.SingleImageBinding;
import com.privetec.android.speakerswire.databinding.SingleTextBinding;
import com.privetec.android.speakerswire.databinding.SkillItemBinding;
import com.privetec.android.speakerswire.databinding.SkillsBinding;
import com.privetec.android.speakerswire.databinding.SocialIconBinding;
import com.privetec.android.speakerswire.databinding.SocialLinkBindingImpl;
import com.privetec.android.speakerswire.databinding.SocialLinkBindingImpl2;
import com.privetec.android.speakerswire.databinding.SocialLinksBinding2;
import com.privetec.android.speakerswire.databinding.SocialLinksBindingImpl;
import com.privetec.android.speakerswire.databinding.SocialLoginBindingImpl;
import com.privetec.android.speakerswire.databinding.SocialSignInBinding;
import com.privetec.android.speakerswire.databinding.SocialSignInBinding2;
import com.privetec.android.speakerswire.databinding.SocialSignInDialogBindingImpl;
import com.privetec.android.speakerswire.databinding.SpeakerBroadcastBindingImpl;
import com.privetec.android.speakerswire.databinding.StartBalanceBindingImpl;
import com.privetec.android.speakerswire.databinding.SwipeRecyclerStateBinding;
import com.privetec.android.speakerswire.databinding.SwooperStarBindingImpl;
import com.privetec.android.speakerswire.databinding.SwooperstarAvatarBindingImpl;
import com.privetec.android.speakerswire.databinding.SwooperstarSelectionBindingImpl;
import com.privetec.android.speakerswire.databinding.TabPagerBinding;
import com.privetec.android.speakerswire.databinding.TeenPattiBinding;
import com.privetec.android.speakerswire.databinding.TeenPattiTableFullBinding;
import com.privetec.android.speakerswire.databinding.TermsConditionsBindingImpl;
import com.privetec.android.speakerswire.databinding.TextBindingImpl;
import com.privetec.android.speakerswire.databinding.TextOnlyBindingImpl;
import com.privetec.android.speakerswire.databinding.TimerBindingImpl;
import com.privetec.android.speakerswire.databinding.TitleBinding2;
import com.privetec.android.speakerswire.databinding.TitleCardBinding;
import com.privetec.android.speakerswire.databinding.TitleDescriptionBindingImpl;
import com.privetec.android.speakerswire.databinding.TitleMessageBinding;
import com.privetec.android.speakerswire.databinding.TitledSeparatorBinding;
import com.privetec.android.speakerswire.databinding.ToolbarBindingImpl;
import com.privetec.android.speakerswire.databinding.ToolbarFragmentBinding;
import com.privetec.android.speakerswire.databinding.TransactionDetailBindingImpl;
import com.privetec.android.speakerswire.databinding.TransactionHistoryBindingImpl;
import com.privetec.android.speakerswire.databinding.TransactionListBinding;
import com.privetec.android.speakerswire.databinding.TriviaAnswerBindingImpl;
import com.privetec.android.speakerswire.databinding.TriviaBinding;
import com.privetec.android.speakerswire.databinding.TriviaLeaderboardBindingImpl;
import com.privetec.android.speakerswire.databinding.TriviaOptionBindingImpl;
import com.privetec.android.speakerswire.databinding.TriviaQuestionBinding;
import com.privetec.android.speakerswire.databinding.TriviaRankBinding;
import com.privetec.android.speakerswire.databinding.TriviaRankBinding2;
import com.privetec.android.speakerswire.databinding.TutorialBindingImpl;
import com.privetec.android.speakerswire.databinding.TwoImageBinding;
import com.privetec.android.speakerswire.databinding.UploadBindingImpl;
import com.privetec.android.speakerswire.databinding.UploadNoteBindingImpl;
import com.privetec.android.speakerswire.databinding.UploadViewBindingImpl;
import com.privetec.android.speakerswire.databinding.UploadedVideoThumbBindingImpl;
import com.privetec.android.speakerswire.databinding.UploadedVideoThumbLayBindingImpl;
import com.privetec.android.speakerswire.databinding.UpgradeButtonBindingImpl;
import com.privetec.android.speakerswire.databinding.UpgradeDialogBindingImpl;
import com.privetec.android.speakerswire.databinding.ValueBinding;
import com.privetec.android.speakerswire.databinding.VerificationBinding;
import com.privetec.android.speakerswire.databinding.VerificationBindingImpl;
import com.privetec.android.speakerswire.databinding.VideoBindingImpl;
import com.privetec.android.speakerswire.databinding.VideoItemBindingImpl;
import com.privetec.android.speakerswire.databinding.VideoPagerBindingImpl;
import com.privetec.android.speakerswire.databinding.WebViewBindingImpl;
import com.privetec.android.speakerswire.databinding.WinnerBindingImpl;
import com.privetec.android.speakerswire.databinding.WinnerCardBinding;
import com.privetec.android.speakerswire.databinding.WinnerImageBinding;
import com.privetec.android.speakerswire.databinding.WinnerListBinding;
import com.privetec.android.speakerswire.databinding.WinnerResultBinding;
import com.privetec.android.speakerswire.databinding.WinnerScoreBinding;
import com.privetec.android.speakerswire.databinding.WinnerSummaryBindingImpl;
import com.privetec.android.speakerswire.databinding.WinnersBindingImpl;
import com.privetec.android.speakerswire.databinding.WinnersBindingImpl2;
import com.privetec.android.speakerswire.databinding.ZoomCameraLayBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass the data binding library calls to turn a layout id and its inflated view or views into
 * a binding. It has no instance fields, so every instance answers from the same static tables and
 * two instances behave the same. Three structures must agree for any layout: the tag key in
 * InnerLayoutIdLookup, the internal number in INTERNAL_LAYOUT_ID_LOOKUP, and the case for that
 * number in the helper its block selects. If one of them is changed without the others, a lookup
 * returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout resource id, valued by internal id 1 to 227. SparseIntArray.get returns 0
   * for a key that was never put, which is why numbering starts at 1: a 0 result means the layout
   * is unknown here, and both getDataBinder overloads then return null instead of throwing. The
   * initial capacity of 227 matches the number of puts in the static block below. The array keeps
   * its keys sorted and looks them up by binary search, so the order of the puts has no effect on
   * the result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(227);

  /**
   * Holder class for the tag-to-id map. Java runs a class's static initialiser only when the class
   * is first actively used, and the only use in this file is the read of sKeys in getLayoutId. So
   * the 227-entry HashMap, and the 227 string keys it holds, are built on the first tag lookup and
   * not when the outer class loads. A getLayoutId(null) call returns before touching this class
   * and so does not trigger that build.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Key is the exact tag string "layout/" + layout name + "_0", value the matching R.layout
     * resource id. Every key here is also the string that a case in the helper methods compares
     * against for the same layout. So a tag that getDataBinder accepts for a layout resolves
     * through getLayoutId back to that layout's resource id. HashMap.get returns null for a key
     * that is not stored, and getLayoutId turns that null into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(227);

    static {
      // Entries are sorted by layout name in character order, the same order as the internal
      // numbering in the outer static block. So the n-th put here names the layout whose internal
      // id is n; activity_about_me is first here and has id 1 there. Keeping both lists in this
      // order makes it easy to check a new layout against both tables.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_app_tour_0", R.layout.activity_app_tour);
      sKeys.put("layout/activity_bingo_0", R.layout.activity_bingo);
      sKeys.put("layout/activity_candy_rush_0", R.layout.activity_candy_rush);
      sKeys.put("layout/activity_check_rooted_device_0", R.layout.activity_check_rooted_device);
      sKeys.put("layout/activity_contest_winner_0", R.layout.activity_contest_winner);
      sKeys.put("layout/activity_country_code_0", R.layout.activity_country_code);
      // "layout/activity_debug_settings_0" and "layout/activity_settings_0" share an ending but
      // are separate keys. HashMap matches the whole string, so a lookup for one never returns the
      // resource id of the other.
      sKeys.put("layout/activity_debug_settings_0", R.layout.activity_debug_settings);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_game_play_swooperstar_0", R.layout.activity_game_play_swooperstar);
      sKeys.put("layout/activity_game_type_list_0", R.layout.activity_game_type_list);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_leader_board_new_0", R.layout.activity_leader_board_new);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_reward_scratch_0", R.layout.activity_reward_scratch);
      sKeys.put("layout/activity_rewarded_video_0", R.layout.activity_rewarded_video);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_social_network_0", R.layout.activity_social_network);
      sKeys.put("layout/activity_swoo_challenge_0", R.layout.activity_swoo_challenge);
      sKeys.put("layout/activity_swooperstar_broadcast_0", R.layout.activity_swooperstar_broadcast);
      sKeys.put("layout/activity_swooperstar_create_0", R.layout.activity_swooperstar_create);
      sKeys.put("layout/activity_swooperstar_dashboard_0", R.layout.activity_swooperstar_dashboard);
      sKeys.put("layout/activity_teen_patti_0", R.layout.activity_teen_patti);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/activity_trivia_0", R.layout.activity_trivia);
      sKeys.put("layout/activity_trivia_cash_out_0", R.layout.activity_trivia_cash_out);
      sKeys.put("layout/activity_update_app_version_0", R.layout.activity_update_app_version);
      sKeys.put("layout/activity_user_info_capture_0", R.layout.activity_user_info_capture);
      sKeys.put("layout/activity_watch_earn_0", R.layout.activity_watch_earn);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/age_data_gathering_bottom_sheet_0", R.layout.age_data_gathering_bottom_sheet);
      sKeys.put("layout/appupdate_dialog_0", R.layout.appupdate_dialog);
      sKeys.put("layout/askcode_dialog_0", R.layout.askcode_dialog);
      sKeys.put("layout/bottom_sheet_game_type_list_0", R.layout.bottom_sheet_game_type_list);
      sKeys.put("layout/broadcast_processing_lay_0", R.layout.broadcast_processing_lay);
      sKeys.put("layout/camera_gallery_dialog_0", R.layout.camera_gallery_dialog);
      sKeys.put("layout/contest_game_info_fragment_0", R.layout.contest_game_info_fragment);
      sKeys.put("layout/country_codes_initial_layout_0", R.layout.country_codes_initial_layout);
      sKeys.put("layout/countrycode_item_view_0", R.layout.countrycode_item_view);
      sKeys.put("layout/create_profile_layout_0", R.layout.create_profile_layout);
      sKeys.put("layout/custom_view_header_0", R.layout.custom_view_header);
      sKeys.put("layout/dialog_crown_bottom_lay_0", R.layout.dialog_crown_bottom_lay);
      sKeys.put("layout/dialog_crown_detail_0", R.layout.dialog_crown_detail);
      sKeys.put("layout/dialog_crown_top_lay_0", R.layout.dialog_crown_top_lay);
      sKeys.put("layout/dialog_embedded_layout_0", R.layout.dialog_embedded_layout);
      sKeys.put("layout/dialog_insufficent_currency_0", R.layout.dialog_insufficent_currency);
      sKeys.put("layout/dialog_not_sufficient_coins_0", R.layout.dialog_not_sufficient_coins);
      sKeys.put("layout/dialog_number_history_0", R.layout.dialog_number_history);
      sKeys.put("layout/dialog_profile_menu_0", R.layout.dialog_profile_menu);
      // The fifty keys above, ending at dialog_profile_menu, are the layouts whose bindings
      // internalGetViewDataBinding0 builds. dialog_tambola_claim opens the second group of fifty,
      // served by internalGetViewDataBinding1.
      sKeys.put("layout/dialog_tambola_claim_0", R.layout.dialog_tambola_claim);
      sKeys.put("layout/dialog_trivia_login_0", R.layout.dialog_trivia_login);
      sKeys.put("layout/dialog_two_choices_0", R.layout.dialog_two_choices);
      sKeys.put("layout/dialog_user_eleminated_0", R.layout.dialog_user_eleminated);
      sKeys.put("layout/faq_contest_0", R.layout.faq_contest);
      sKeys.put("layout/form_fill_describe_yourself_lay_0", R.layout.form_fill_describe_yourself_lay);
      sKeys.put("layout/form_fill_skill_row_item_0", R.layout.form_fill_skill_row_item);
      sKeys.put("layout/form_fill_social_network_lay_0", R.layout.form_fill_social_network_lay);
      sKeys.put("layout/fragment_bingo_card_0", R.layout.fragment_bingo_card);
      sKeys.put("layout/fragment_candy_rush_stats_0", R.layout.fragment_candy_rush_stats);
      sKeys.put("layout/fragment_cash_layout_0", R.layout.fragment_cash_layout);
      sKeys.put("layout/fragment_city_data_gathering_0", R.layout.fragment_city_data_gathering);
      sKeys.put("layout/fragment_contests_0", R.layout.fragment_contests);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_game_life_layout_0", R.layout.fragment_game_life_layout);
      sKeys.put("layout/fragment_guest_0", R.layout.fragment_guest);
      sKeys.put("layout/fragment_help_book_0", R.layout.fragment_help_book);
      sKeys.put("layout/fragment_iwon_0", R.layout.fragment_iwon);
      sKeys.put("layout/fragment_live_games_tab_0", R.layout.fragment_live_games_tab);
      sKeys.put("layout/fragment_logs_picker_0", R.layout.fragment_logs_picker);
      sKeys.put("layout/fragment_my_contests_0", R.layout.fragment_my_contests);
      sKeys.put("layout/fragment_number_verfication_status_0", R.layout.fragment_number_verfication_status);
      sKeys.put("layout/fragment_p2p_games_tab_0", R.layout.fragment_p2p_games_tab);
      sKeys.put("layout/fragment_p2p_marketplace_0", R.layout.fragment_p2p_marketplace);
      sKeys.put("layout/fragment_p2p_reward_breakup_bottom_sheet_0", R.layout.fragment_p2p_reward_breakup_bottom_sheet);
      sKeys.put("layout/fragment_payment_number_info_0", R.layout.fragment_payment_number_info);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_progress_bottom_sheet_0", R.layout.fragment_progress_bottom_sheet);
      sKeys.put("layout/fragment_reminder_0", R.layout.fragment_reminder);
      sKeys.put("layout/fragment_select_paymet_method_0", R.layout.fragment_select_paymet_method);
      sKeys.put("layout/fragment_set_payment_method_0", R.layout.fragment_set_payment_method);
      sKeys.put("layout/fragment_social_login_bottom_sheet_0", R.layout.fragment_social_login_bottom_sheet);
      sKeys.put("layout/fragment_transaction_failed_0", R.layout.fragment_transaction_failed);
      sKeys.put("layout/fragment_transactions_0", R.layout.fragment_transactions);
      sKeys.put("layout/fragment_trivia_winner_board_0", R.layout.fragment_trivia_winner_board);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_validate_payment_method_0", R.layout.fragment_validate_payment_method);
      sKeys.put("layout/fragment_videos_tab_0", R.layout.fragment_videos_tab);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/fragment_winner_board_0", R.layout.fragment_winner_board);
      sKeys.put("layout/fragment_won_lost_0", R.layout.fragment_won_lost);
      sKeys.put("layout/game_ringer_activity_0", R.layout.game_ringer_activity);
      sKeys.put("layout/games_leaderboard_top_lay_0", R.layout.games_leaderboard_top_lay);
      sKeys.put("layout/games_leaderboard_top_three_winners_lay_0", R.layout.games_leaderboard_top_three_winners_lay);
      sKeys.put("layout/gems_from_wallet_bottomsheet_0", R.layout.gems_from_wallet_bottomsheet);
      sKeys.put("layout/gender_data_gathering_bottom_sheet_0", R.layout.gender_data_gathering_bottom_sheet);
      sKeys.put("layout/item_add_video_0", R.layout.item_add_video);
      sKeys.put("layout/item_age_data_gathering_0", R.layout.item_age_data_gathering);
      sKeys.put("layout/item_bingo_grid_0", R.layout.item_bingo_grid);
      sKeys.put("layout/item_bingo_grid_history_0", R.layout.item_bingo_grid_history);
      // item_cash_transaction_detail is the 101st key and opens the third group, served by
      // internalGetViewDataBinding2. The key just above, item_bingo_grid_history, is the 100th and
      // closes the second group.
      sKeys.put("layout/item_cash_transaction_detail_0", R.layout.item_cash_transaction_detail);
      sKeys.put("layout/item_city_data_gathering_0", R.layout.item_city_data_gathering);
      sKeys.put("layout/item_contest_type_card_0", R.layout.item_contest_type_card);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_feedback_like_dislike_0", R.layout.item_feedback_like_dislike);
      sKeys.put("layout/item_game_type_header_0", R.layout.item_game_type_header);
      sKeys.put("layout/item_game_type_stats_card_0", R.layout.item_game_type_stats_card);
      sKeys.put("layout/item_games_list_recyclerview_section_0", R.layout.item_games_list_recyclerview_section);
      sKeys.put("layout/item_gender_data_gathering_0", R.layout.item_gender_data_gathering);
      sKeys.put("layout/item_how_to_swooperstar_0", R.layout.item_how_to_swooperstar);
      sKeys.put("layout/item_leader_board_0", R.layout.item_leader_board);
      sKeys.put("layout/item_leaderboard_winner_0", R.layout.item_leaderboard_winner);
      sKeys.put("layout/item_live_game_card_0", R.layout.item_live_game_card);
      sKeys.put("layout/item_live_game_type_0", R.layout.item_live_game_type);
      sKeys.put("layout/item_live_game_type_prop_0", R.layout.item_live_game_type_prop);
      sKeys.put("layout/item_live_game_user_game_prop_0", R.layout.item_live_game_user_game_prop);
      sKeys.put("layout/item_live_games_banner_0", R.layout.item_live_games_banner);
      sKeys.put("layout/item_logs_detail_0", R.layout.item_logs_detail);
      sKeys.put("layout/item_logs_filler_0", R.layout.item_logs_filler);
      sKeys.put("layout/item_my_contest_card_0", R.layout.item_my_contest_card);
      sKeys.put("layout/item_my_contest_section_card_0", R.layout.item_my_contest_section_card);
      sKeys.put("layout/item_my_expired_contest_card_0", R.layout.item_my_expired_contest_card);
      sKeys.put("layout/item_network_state_0", R.layout.item_network_state);
      sKeys.put("layout/item_p2p_marketplace_package_0", R.layout.item_p2p_marketplace_package);
      sKeys.put("layout/item_p2p_reward_breakdown_0", R.layout.item_p2p_reward_breakdown);
      sKeys.put("layout/item_p2p_reward_breakdown_header_0", R.layout.item_p2p_reward_breakdown_header);
      sKeys.put("layout/item_payment_option_0", R.layout.item_payment_option);
      sKeys.put("layout/item_play_video_0", R.layout.item_play_video);
      sKeys.put("layout/item_purchase_0", R.layout.item_purchase);
      sKeys.put("layout/item_question_correct_0", R.layout.item_question_correct);
      sKeys.put("layout/item_ranking_layout_0", R.layout.item_ranking_layout);
      sKeys.put("layout/item_refer_earn_contest_0", R.layout.item_refer_earn_contest);
      sKeys.put("layout/item_register_0", R.layout.item_register);
      sKeys.put("layout/item_reminder_0", R.layout.item_reminder);
      sKeys.put("layout/item_scheduled_game_0", R.layout.item_scheduled_game);
      sKeys.put("layout/item_score_breakdown_0", R.layout.item_score_breakdown);
      sKeys.put("layout/item_selection_menu_0", R.layout.item_selection_menu);
      sKeys.put("layout/item_tambola_claim_type_0", R.layout.item_tambola_claim_type);
      sKeys.put("layout/item_transaction_cash_date_segregation_0", R.layout.item_transaction_cash_date_segregation);
      sKeys.put("layout/item_transaction_detail_0", R.layout.item_transaction_detail);
      sKeys.put("layout/item_transaction_detail_date_segregation_0", R.layout.item_transaction_detail_date_segregation);
      sKeys.put("layout/item_user_game_prop_list_recyclerview_section_0", R.layout.item_user_game_prop_list_recyclerview_section);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/item_winner_0", R.layout.item_winner);
      sKeys.put("layout/item_winner_user_amount_0", R.layout.item_winner_user_amount);
      sKeys.put("layout/layout_account_already_exists_0", R.layout.layout_account_already_exists);
      sKeys.put("layout/layout_base_dialog_0", R.layout.layout_base_dialog);
      sKeys.put("layout/layout_live_games_bottom_banner_ad_view_0", R.layout.layout_live_games_bottom_banner_ad_view);
      sKeys.put("layout/layout_live_games_top_banner_ad_view_0", R.layout.layout_live_games_top_banner_ad_view);
      sKeys.put("layout/layout_p2p_games_banner_ad_view_0", R.layout.layout_p2p_games_banner_ad_view);
      // layout_social_connect is the 151st key, the first served by internalGetViewDataBinding3.
      sKeys.put("layout/layout_social_connect_0", R.layout.layout_social_connect);
      sKeys.put("layout/leaderboard_fragment_0", R.layout.leaderboard_fragment);
      sKeys.put("layout/leaderboard_guest_login_fragment_0", R.layout.leaderboard_guest_login_fragment);
      sKeys.put("layout/leaderboard_single_user_lay_0", R.layout.leaderboard_single_user_lay);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/marketplace_header_0", R.layout.marketplace_header);
      sKeys.put("layout/otp_fragment_0", R.layout.otp_fragment);
      sKeys.put("layout/p2p_ringer_activity_0", R.layout.p2p_ringer_activity);
      sKeys.put("layout/player_stats_view_0", R.layout.player_stats_view);
      sKeys.put("layout/reward_row_item_0", R.layout.reward_row_item);
      sKeys.put("layout/rewarded_video_ad_dialog_0", R.layout.rewarded_video_ad_dialog);
      sKeys.put("layout/ringer_activity_0", R.layout.ringer_activity);
      sKeys.put("layout/ringer_bottomsheet_0", R.layout.ringer_bottomsheet);
      sKeys.put("layout/script_indicator_item_0", R.layout.script_indicator_item);
      sKeys.put("layout/script_row_item_0", R.layout.script_row_item);
      sKeys.put("layout/social_connected_account_activity_0", R.layout.social_connected_account_activity);
      sKeys.put("layout/social_link_row_item_0", R.layout.social_link_row_item);
      sKeys.put("layout/submission_closed_view_0", R.layout.submission_closed_view);
      sKeys.put("layout/submit_entry_dialog_0", R.layout.submit_entry_dialog);
      sKeys.put("layout/sw_dialog_0", R.layout.sw_dialog);
      sKeys.put("layout/swooperstar_create_bottom_slider_item_0", R.layout.swooperstar_create_bottom_slider_item);
      sKeys.put("layout/swooperstar_create_bottom_slider_lay_0", R.layout.swooperstar_create_bottom_slider_lay);
      sKeys.put("layout/swooperstar_create_recorded_lay_0", R.layout.swooperstar_create_recorded_lay);
      sKeys.put("layout/swooperstar_create_top_tut_lay_0", R.layout.swooperstar_create_top_tut_lay);
      sKeys.put("layout/swooperstar_error_lay_0", R.layout.swooperstar_error_lay);
      sKeys.put("layout/swooperstar_scripts_fragment_0", R.layout.swooperstar_scripts_fragment);
      sKeys.put("layout/swooperstar_video_item_layout_0", R.layout.swooperstar_video_item_layout);
      sKeys.put("layout/swooperstar_video_tut_activity_0", R.layout.swooperstar_video_tut_activity);
      sKeys.put("layout/swooperstar_winnerboard_fragment_0", R.layout.swooperstar_winnerboard_fragment);
      // Two keys differ only by a suffix here: "layout/toolbar_0" and "layout/toolbar_lay_0".
      // Because the lookup is by equality of the whole string and never by prefix, a view tagged
      // for one layout cannot resolve to the other.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_lay_0", R.layout.toolbar_lay);
      sKeys.put("layout/upload_empty_view_0", R.layout.upload_empty_view);
      sKeys.put("layout/upload_record_dialog_0", R.layout.upload_record_dialog);
      sKeys.put("layout/uploaded_video_item_view_0", R.layout.uploaded_video_item_view);
      sKeys.put("layout/uploaded_video_thumb_lay_0", R.layout.uploaded_video_thumb_lay);
      sKeys.put("layout/user_detail_fragment_0", R.layout.user_detail_fragment);
      sKeys.put("layout/video_remove_confirmation_0", R.layout.video_remove_confirmation);
      sKeys.put("layout/video_selection_view_item_0", R.layout.video_selection_view_item);
      sKeys.put("layout/video_submitted_view_item_0", R.layout.video_submitted_view_item);
      // view_answered_option_progress is the first of twenty layouts whose bindings can also be
      // built from a View array by the second getDataBinder overload. This map treats it like any
      // other entry; getLayoutId gives no hint of which overload a layout supports.
      sKeys.put("layout/view_answered_option_progress_0", R.layout.view_answered_option_progress);
      sKeys.put("layout/view_balance_0", R.layout.view_balance);
      sKeys.put("layout/view_balance_remaining_0", R.layout.view_balance_remaining);
      sKeys.put("layout/view_banner_0", R.layout.view_banner);
      sKeys.put("layout/view_base_selection_component_0", R.layout.view_base_selection_component);
      sKeys.put("layout/view_bingo_lost_0", R.layout.view_bingo_lost);
      sKeys.put("layout/view_board_teenpatti_0", R.layout.view_board_teenpatti);
      sKeys.put("layout/view_broadcast_start_0", R.layout.view_broadcast_start);
      sKeys.put("layout/view_candy_lost_0", R.layout.view_candy_lost);
      sKeys.put("layout/view_challenge_progress_0", R.layout.view_challenge_progress);
      sKeys.put("layout/view_challenge_refer_earn_0", R.layout.view_challenge_refer_earn);
      // view_challenge_title is the 201st key, the first served by internalGetViewDataBinding4,
      // which handles the last 27 entries.
      sKeys.put("layout/view_challenge_title_0", R.layout.view_challenge_title);
      sKeys.put("layout/view_chat_input_box_light_0", R.layout.view_chat_input_box_light);
      sKeys.put("layout/view_game_common_widgets_0", R.layout.view_game_common_widgets);
      sKeys.put("layout/view_game_no_audio_0", R.layout.view_game_no_audio);
      sKeys.put("layout/view_in_game_reward_0", R.layout.view_in_game_reward);
      sKeys.put("layout/view_language_change_0", R.layout.view_language_change);
      sKeys.put("layout/view_lives_remaining_0", R.layout.view_lives_remaining);
      sKeys.put("layout/view_no_internet_connection_0", R.layout.view_no_internet_connection);
      sKeys.put("layout/view_no_stream_background_0", R.layout.view_no_stream_background);
      sKeys.put("layout/view_profile_action_0", R.layout.view_profile_action);
      sKeys.put("layout/view_promotional_banner_0", R.layout.view_promotional_banner);
      sKeys.put("layout/view_question_options_0", R.layout.view_question_options);
      sKeys.put("layout/view_round_lottie_0", R.layout.view_round_lottie);
      sKeys.put("layout/view_selection_popup_list_0", R.layout.view_selection_popup_list);
      sKeys.put("layout/view_share_button_0", R.layout.view_share_button);
      sKeys.put("layout/view_slider_activate_0", R.layout.view_slider_activate);
      sKeys.put("layout/view_slider_inside_text_0", R.layout.view_slider_inside_text);
      sKeys.put("layout/view_social_icon_0", R.layout.view_social_icon);
      sKeys.put("layout/view_social_location_selection_0", R.layout.view_social_location_selection);
      sKeys.put("layout/view_social_sign_in_0", R.layout.view_social_sign_in);
      sKeys.put("layout/view_state_0", R.layout.view_state);
      sKeys.put("layout/view_swoo_minibar_0", R.layout.view_swoo_minibar);
      sKeys.put("layout/view_winlose_card_0", R.layout.view_winlose_card);
      sKeys.put("layout/view_winner_game_stat_0", R.layout.view_winner_game_stat);
      sKeys.put("layout/view_winner_user_0", R.layout.view_winner_user);
      sKeys.put("layout/winner_view_item_0", R.layout.winner_view_item);
      // This is the 227th and last put, matching the capacity passed to the HashMap. The map is
      // never written after this block. Java finishes class initialisation before any other thread
      // may use the class, so every thread that calls getLayoutId sees the complete map.
      sKeys.put("layout/zoom_camera_lay_0", R.layout.zoom_camera_lay);
    }
  }


  static {
    // Static initialisers run in textual order, so the field initialiser has already created
    // INTERNAL_LAYOUT_ID_LOOKUP when these puts run. Each resource id must appear only once:
    // SparseIntArray.put replaces the value of an existing key, so a duplicate would silently
    // renumber the earlier layout and send it to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, 1);
    // The numbers on the right are the case labels in the five helpers, from 1 to 50 in
    // internalGetViewDataBinding0 up to 201 to 227 in internalGetViewDataBinding4. A new layout
    // needs a put here, a key in InnerLayoutIdLookup, and a case in the helper picked by (id - 1)
    // / 50. Id 228 would give (227) / 50 = 4, the last helper. Id 251 would give block 5, which
    // getDataBinder has no case for, so it would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_tour, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bingo, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_candy_rush, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_rooted_device, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest_winner, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_settings, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_play_swooperstar, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_type_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board_new, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_scratch, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewarded_video, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swoo_challenge, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swooperstar_broadcast, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swooperstar_create, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swooperstar_dashboard, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teen_patti, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trivia, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trivia_cash_out, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_app_version, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_capture, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_earn, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.age_data_gathering_bottom_sheet, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appupdate_dialog, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.askcode_dialog, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_game_type_list, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_processing_lay, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_gallery_dialog, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contest_game_info_fragment, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_codes_initial_layout, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countrycode_item_view, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_profile_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_header, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crown_bottom_lay, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crown_detail, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crown_top_lay, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_embedded_layout, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insufficent_currency, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_sufficient_coins, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_history, 49);
    // Id 50 is the top of the first block: (50 - 1) / 50 = 49 / 50 = 0 under integer division, so
    // dialog_profile_menu is still served by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_menu, 50);
    // Id 51 gives (51 - 1) / 50 = 1, so dialog_tambola_claim is the first layout handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tambola_claim, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trivia_login, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_choices, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_eleminated, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_contest, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_fill_describe_yourself_lay, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_fill_skill_row_item, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_fill_social_network_lay, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bingo_card, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_candy_rush_stats, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_layout, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_data_gathering, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contests, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_life_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_book, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iwon, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_games_tab, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logs_picker, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_contests, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_verfication_status, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_games_tab, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_marketplace, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_reward_breakup_bottom_sheet, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_number_info, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress_bottom_sheet, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_paymet_method, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_payment_method, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_login_bottom_sheet, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_failed, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trivia_winner_board, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_payment_method, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos_tab, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_winner_board, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_won_lost, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_ringer_activity, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.games_leaderboard_top_lay, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.games_leaderboard_top_three_winners_lay, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gems_from_wallet_bottomsheet, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_data_gathering_bottom_sheet, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_video, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_data_gathering, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bingo_grid, 99);
    // Id 100 gives 99 / 50 = 1, so item_bingo_grid_history is the last case of
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bingo_grid_history, 100);
    // Id 101 gives 100 / 50 = 2, moving item_cash_transaction_detail into
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_transaction_detail, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_data_gathering, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contest_type_card, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_like_dislike, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_type_header, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_type_stats_card, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_games_list_recyclerview_section, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gender_data_gathering, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_how_to_swooperstar, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leader_board, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaderboard_winner, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_game_card, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_game_type, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_game_type_prop, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_game_user_game_prop, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_games_banner, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logs_detail, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logs_filler, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_contest_card, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_contest_section_card, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_expired_contest_card, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p_marketplace_package, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p_reward_breakdown, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p_reward_breakdown_header, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_option, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_video, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_correct, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_layout, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_earn_contest, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scheduled_game, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_breakdown, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selection_menu, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tambola_claim_type, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_cash_date_segregation, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_date_segregation, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_game_prop_list_recyclerview_section, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_winner, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_winner_user_amount, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_already_exists, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_dialog, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_games_bottom_banner_ad_view, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_games_top_banner_ad_view, 149);
    // Id 150 gives 149 / 50 = 2, the last case of internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_p2p_games_banner_ad_view, 150);
    // Id 151 gives 150 / 50 = 3, so layout_social_connect opens internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_social_connect, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_fragment, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_guest_login_fragment, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_single_user_lay, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketplace_header, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_fragment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p2p_ringer_activity, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_stats_view, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_row_item, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewarded_video_ad_dialog, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringer_activity, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringer_bottomsheet, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.script_indicator_item, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.script_row_item, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_connected_account_activity, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_link_row_item, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_closed_view, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_entry_dialog, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sw_dialog, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_create_bottom_slider_item, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_create_bottom_slider_lay, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_create_recorded_lay, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_create_top_tut_lay, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_error_lay, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_scripts_fragment, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_video_item_layout, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_video_tut_activity, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swooperstar_winnerboard_fragment, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_lay, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_empty_view, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_record_dialog, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploaded_video_item_view, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploaded_video_thumb_lay, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_fragment, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_remove_confirmation, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_selection_view_item, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_submitted_view_item, 189);
    // From 190 on, twenty of the ids (190, 194 to 196, 198, 202, 203, 205, 208, 212, 213, 215 to
    // 217 and 220 to 225) also have a case in the View-array overload of getDataBinder. The other
    // ids in this range have cases only in the single-view helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_answered_option_progress, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_balance, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_balance_remaining, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base_selection_component, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bingo_lost, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_board_teenpatti, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_broadcast_start, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_candy_lost, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenge_progress, 199);
    // Id 200 gives 199 / 50 = 3, the last case of internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenge_refer_earn, 200);
    // Id 201 gives 200 / 50 = 4, the first case of internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenge_title, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_input_box_light, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_common_widgets, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_no_audio, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_in_game_reward, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_language_change, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lives_remaining, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_internet_connection, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_stream_background, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_action, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promotional_banner, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_question_options, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_lottie, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selection_popup_list, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_button, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_slider_activate, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_slider_inside_text, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_icon, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_location_selection, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_sign_in, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_state, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swoo_minibar, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_winlose_card, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_winner_game_stat, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_winner_user, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winner_view_item, 226);
    // 227 is the highest internal id and equals both initial capacities. (227 - 1) / 50 = 4, so it
    // is the last case of internalGetViewDataBinding4. That helper's block could hold ids up to
    // 250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoom_camera_lay, 227);
  }

  /**
   * Builds the binding for internal ids 1 to 50. It is private and is called only from the
   * single-view getDataBinder, after the tag has been checked for null, so tag is never null here.
   * Each case compares tag to one string literal with String.equals, which returns false for any
   * object that is not a String. The case then either returns a new binding over the given
   * component and view or throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An id outside 1 to 50 matches no case and falls through to the null return at the end.
    // getDataBinder's block arithmetic sends only ids from 1 to 50 here, so that path is not
    // reached through it.
    switch(internalId) {
      case  1: {
        // Worked trace: getDataBinder with R.layout.activity_about_me reads internal id 1 and
        // computes (1 - 1) / 50 = 0, which leads here. A view tagged "layout/activity_about_me_0"
        // yields a ToolbarFragmentBinding. The same call with a view tagged
        // "layout/activity_home_0" does not fall back to the activity_home case; it throws from
        // the line below.
        if ("layout/activity_about_me_0".equals(tag)) {
          return new ToolbarFragmentBinding(component, view);
        }
        // The message is built by string concatenation, which uses String.valueOf on the tag. So
        // any tag object appears through its toString. For example, an Integer tag 5 gives "The
        // tag for activity_about_me is invalid. Received: 5". IllegalArgumentException is a
        // RuntimeException, so callers need not declare it, and nothing in this file catches it.
        throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_app_tour_0".equals(tag)) {
          return new SocialSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_tour is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_bingo_0".equals(tag)) {
          return new BingoGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bingo is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_candy_rush_0".equals(tag)) {
          // CandyRushBindingImpl2 and CandyRushBindingImpl, the latter built for
          // fragment_candy_rush_stats at id 60, are two distinct imported classes. Class names
          // that differ only by Impl or a trailing 2 are not interchangeable, so the case, and not
          // a similar name, decides which one a layout gets.
          return new CandyRushBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_candy_rush is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_check_rooted_device_0".equals(tag)) {
          return new SimpleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_rooted_device is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_contest_winner_0".equals(tag)) {
          return new WinnerSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contest_winner is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_country_code_0".equals(tag)) {
          return new CountryCodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_debug_settings_0".equals(tag)) {
          return new SettingsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_settings is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_game_play_swooperstar_0".equals(tag)) {
          return new ActivityGamePlaySwooperstarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_play_swooperstar is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_game_type_list_0".equals(tag)) {
          return new ActivityGameTypeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_type_list is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_home_0".equals(tag)) {
          // The component argument is passed on to the constructor unchanged and is never checked
          // in this file. Whatever the caller passed, null included, reaches the new binding.
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_leader_board_new_0".equals(tag)) {
          return new ActivityLeaderBoardNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leader_board_new is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new VideoPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_referral_0".equals(tag)) {
          return new ReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_reward_scratch_0".equals(tag)) {
          return new ScratchCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_scratch is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_rewarded_video_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewarded_video is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new AppVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_social_network_0".equals(tag)) {
          return new SocialLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_swoo_challenge_0".equals(tag)) {
          return new ChallengeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swoo_challenge is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_swooperstar_broadcast_0".equals(tag)) {
          return new BroadcastDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swooperstar_broadcast is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_swooperstar_create_0".equals(tag)) {
          return new CreateBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swooperstar_create is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_swooperstar_dashboard_0".equals(tag)) {
          return new GameTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swooperstar_dashboard is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_teen_patti_0".equals(tag)) {
          return new TeenPattiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teen_patti is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_transaction_history_0".equals(tag)) {
          return new TransactionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_trivia_0".equals(tag)) {
          return new TriviaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trivia is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_trivia_cash_out_0".equals(tag)) {
          return new CashOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trivia_cash_out is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_update_app_version_0".equals(tag)) {
          return new UpgradeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_app_version is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_user_info_capture_0".equals(tag)) {
          return new PersonalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_capture is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_watch_earn_0".equals(tag)) {
          return new GetMoreLivesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_earn is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_web_0".equals(tag)) {
          return new TermsConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/age_data_gathering_bottom_sheet_0".equals(tag)) {
          return new AgeRestrictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for age_data_gathering_bottom_sheet is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/appupdate_dialog_0".equals(tag)) {
          return new UpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appupdate_dialog is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/askcode_dialog_0".equals(tag)) {
          return new FormFillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for askcode_dialog is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/bottom_sheet_game_type_list_0".equals(tag)) {
          // bottom_sheet_game_type_list gets ContestBinding, while item_contest_type_card at id
          // 103 gets the separate class ContestBinding2. The binding class for a layout is fixed
          // by its case here and cannot be worked out from either name.
          return new ContestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_game_type_list is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/broadcast_processing_lay_0".equals(tag)) {
          return new ActionStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for broadcast_processing_lay is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/camera_gallery_dialog_0".equals(tag)) {
          return new CameraPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_gallery_dialog is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/contest_game_info_fragment_0".equals(tag)) {
          return new GameCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contest_game_info_fragment is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/country_codes_initial_layout_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for country_codes_initial_layout is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/countrycode_item_view_0".equals(tag)) {
          return new CountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for countrycode_item_view is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/create_profile_layout_0".equals(tag)) {
          return new SocialSignInDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_profile_layout is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/custom_view_header_0".equals(tag)) {
          return new FontedTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_header is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_crown_bottom_lay_0".equals(tag)) {
          return new CrownDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crown_bottom_lay is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_crown_detail_0".equals(tag)) {
          return new CategoryWinningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crown_detail is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_crown_top_lay_0".equals(tag)) {
          return new CrownDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crown_top_lay is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_embedded_layout_0".equals(tag)) {
          return new FrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_embedded_layout is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_insufficent_currency_0".equals(tag)) {
          return new IconTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_insufficent_currency is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_not_sufficient_coins_0".equals(tag)) {
          return new GemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_sufficient_coins is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_number_history_0".equals(tag)) {
          // Each matching call builds a new binding object; nothing in this class caches or reuses
          // bindings. Two calls for the same view and layout therefore return two distinct
          // objects.
          return new CrownDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_history is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/dialog_profile_menu_0".equals(tag)) {
          return new ProfileFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_menu is invalid. Received: " + tag);
      }
    }
    // Every case above either returns or throws, so this null is reached only for an id outside 1
    // to 50. getDataBinder never passes such an id here.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 100, the block where (id -
   * 1) / 50 equals 1. Every case returns a binding built from the single view; none in this range
   * uses a View array.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  51: {
        // Lowest id of this block. R.layout.dialog_tambola_claim reads 51 from the sparse array,
        // getDataBinder computes 50 / 50 = 1, and a view tagged "layout/dialog_tambola_claim_0"
        // yields a ClaimTypeBinding.
        if ("layout/dialog_tambola_claim_0".equals(tag)) {
          return new ClaimTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tambola_claim is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_trivia_login_0".equals(tag)) {
          return new TitleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trivia_login is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_two_choices_0".equals(tag)) {
          // ConfirmDialogBinding here, for dialog_two_choices, and ConfirmDialogBindingImpl at id
          // 161, for rewarded_video_ad_dialog, are separate imported classes. Changing one case
          // does not affect the other layout.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_choices is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_user_eleminated_0".equals(tag)) {
          return new ReportUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_eleminated is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/faq_contest_0".equals(tag)) {
          return new FaqItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_contest is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/form_fill_describe_yourself_lay_0".equals(tag)) {
          return new SkillsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for form_fill_describe_yourself_lay is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/form_fill_skill_row_item_0".equals(tag)) {
          return new SkillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for form_fill_skill_row_item is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/form_fill_social_network_lay_0".equals(tag)) {
          return new SocialLinksBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for form_fill_social_network_lay is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_bingo_card_0".equals(tag)) {
          return new ClaimLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bingo_card is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_candy_rush_stats_0".equals(tag)) {
          return new CandyRushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_candy_rush_stats is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_cash_layout_0".equals(tag)) {
          // Worked trace: R.layout.fragment_cash_layout has internal id 61, and (61 - 1) / 50 = 1
          // leads here. Only the exact tag "layout/fragment_cash_layout_0" returns the
          // SwooperStarBindingImpl. A tag missing the "_0" suffix, "layout/fragment_cash_layout",
          // fails String.equals and throws.
          return new SwooperStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_layout is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_city_data_gathering_0".equals(tag)) {
          return new CitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_data_gathering is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_contests_0".equals(tag)) {
          return new ListStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contests is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_game_life_layout_0".equals(tag)) {
          return new BingoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_life_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_guest_0".equals(tag)) {
          return new SocialSignInBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_help_book_0".equals(tag)) {
          return new ConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_book is invalid. Received: " + tag);
      }
      case  68: {
        // Worked trace: R.layout.fragment_iwon reads internal id 68, and (68 - 1) / 50 = 67 / 50 =
        // 1 selects this helper. The case checks for "layout/fragment_iwon_0" and returns an
        // IWonBinding.
        if ("layout/fragment_iwon_0".equals(tag)) {
          return new IWonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iwon is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_live_games_tab_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_games_tab is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_logs_picker_0".equals(tag)) {
          return new SendReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logs_picker is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_my_contests_0".equals(tag)) {
          return new SwipeRecyclerStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_contests is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_number_verfication_status_0".equals(tag)) {
          return new VerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number_verfication_status is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_p2p_games_tab_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_games_tab is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_p2p_marketplace_0".equals(tag)) {
          return new MarketplaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_marketplace is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_p2p_reward_breakup_bottom_sheet_0".equals(tag)) {
          return new P2pRewardBreakupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_reward_breakup_bottom_sheet is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_payment_number_info_0".equals(tag)) {
          return new PaymentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_number_info is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_progress_bottom_sheet_0".equals(tag)) {
          return new DataLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress_bottom_sheet is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_reminder_0".equals(tag)) {
          return new RemindersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_select_paymet_method_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_paymet_method is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_set_payment_method_0".equals(tag)) {
          return new PhoneNumberEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_payment_method is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_social_login_bottom_sheet_0".equals(tag)) {
          return new LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_login_bottom_sheet is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_transaction_failed_0".equals(tag)) {
          // VerificationBindingImpl, for fragment_transaction_failed, is a different class from
          // VerificationBinding at id 72, which fragment_number_verfication_status gets.
          return new VerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_failed is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_transactions_0".equals(tag)) {
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_trivia_winner_board_0".equals(tag)) {
          return new WinnersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trivia_winner_board is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new TutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_validate_payment_method_0".equals(tag)) {
          return new OtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_payment_method is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_videos_tab_0".equals(tag)) {
          return new AutoTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos_tab is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_winner_board_0".equals(tag)) {
          return new WinnerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_winner_board is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_won_lost_0".equals(tag)) {
          return new WinnerResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_won_lost is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/game_ringer_activity_0".equals(tag)) {
          return new ChallengeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for game_ringer_activity is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/games_leaderboard_top_lay_0".equals(tag)) {
          return new LeaderBoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for games_leaderboard_top_lay is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/games_leaderboard_top_three_winners_lay_0".equals(tag)) {
          return new TriviaRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for games_leaderboard_top_three_winners_lay is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/gems_from_wallet_bottomsheet_0".equals(tag)) {
          return new CashoutDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gems_from_wallet_bottomsheet is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/gender_data_gathering_bottom_sheet_0".equals(tag)) {
          return new GenderPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_data_gathering_bottom_sheet is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_add_video_0".equals(tag)) {
          return new AddVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_video is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_age_data_gathering_0".equals(tag)) {
          return new AgeDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_age_data_gathering is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_bingo_grid_0".equals(tag)) {
          return new ValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bingo_grid is invalid. Received: " + tag);
      }
      case  100: {
        // Id 100 is the top of this block: 99 / 50 = 1. The next id, 101, moves to
        // internalGetViewDataBinding2.
        if ("layout/item_bingo_grid_history_0".equals(tag)) {
          return new BadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bingo_grid_history is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never passes here, because
    // every case above returns or throws.
    return null;
  }

  /**
   * Same pattern for internal ids 101 to 150, the block where (id - 1) / 50 equals 2. All cases
   * build from the single view, and the tag has already been checked for null by the caller.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  101: {
        // Lowest id of the block: 101 gives 100 / 50 = 2. A view tagged
        // "layout/item_cash_transaction_detail_0" yields a LiveGameItemBinding.
        if ("layout/item_cash_transaction_detail_0".equals(tag)) {
          return new LiveGameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_transaction_detail is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_city_data_gathering_0".equals(tag)) {
          return new CityDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_data_gathering is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_contest_type_card_0".equals(tag)) {
          return new ContestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_type_card is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_download_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_feedback_like_dislike_0".equals(tag)) {
          return new FeedbackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_like_dislike is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_game_type_header_0".equals(tag)) {
          return new GameRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_type_header is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_game_type_stats_card_0".equals(tag)) {
          return new RewardSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_type_stats_card is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_games_list_recyclerview_section_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_games_list_recyclerview_section is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_gender_data_gathering_0".equals(tag)) {
          return new GenderDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gender_data_gathering is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_how_to_swooperstar_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_to_swooperstar is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_leader_board_0".equals(tag)) {
          return new TriviaRankBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leader_board is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_leaderboard_winner_0".equals(tag)) {
          return new WinnerScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leaderboard_winner is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_live_game_card_0".equals(tag)) {
          return new LiveGameCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_game_card is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_live_game_type_0".equals(tag)) {
          return new RoundedImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_game_type is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_live_game_type_prop_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_game_type_prop is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_live_game_user_game_prop_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_game_user_game_prop is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_live_games_banner_0".equals(tag)) {
          return new BannerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_games_banner is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_logs_detail_0".equals(tag)) {
          return new SelectableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logs_detail is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_logs_filler_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logs_filler is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_my_contest_card_0".equals(tag)) {
          return new ContestCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_contest_card is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_my_contest_section_card_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_contest_section_card is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_my_expired_contest_card_0".equals(tag)) {
          return new ContestResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_expired_contest_card is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_network_state_0".equals(tag)) {
          return new NetworkStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_p2p_marketplace_package_0".equals(tag)) {
          return new PackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_p2p_marketplace_package is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_p2p_reward_breakdown_0".equals(tag)) {
          // RankRewardBinding here and RankRewardBindingImpl for the header layout at id 126 are
          // two distinct imported classes. The row and its header therefore get different binding
          // types.
          return new RankRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_p2p_reward_breakdown is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_p2p_reward_breakdown_header_0".equals(tag)) {
          return new RankRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_p2p_reward_breakdown_header is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_payment_option_0".equals(tag)) {
          return new TriviaOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_play_video_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_video is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_purchase_0".equals(tag)) {
          return new CancelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_question_correct_0".equals(tag)) {
          return new IconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_correct is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_ranking_layout_0".equals(tag)) {
          return new InfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_layout is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_refer_earn_contest_0".equals(tag)) {
          return new ReferEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refer_earn_contest is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_register_0".equals(tag)) {
          return new ProgressCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_reminder_0".equals(tag)) {
          return new ReminderTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_scheduled_game_0".equals(tag)) {
          return new PrizeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scheduled_game is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_score_breakdown_0".equals(tag)) {
          return new DisplayValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_breakdown is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_selection_menu_0".equals(tag)) {
          return new SelectionMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selection_menu is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_tambola_claim_type_0".equals(tag)) {
          return new BingoCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tambola_claim_type is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_transaction_cash_date_segregation_0".equals(tag)) {
          return new CashDateSegregationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_cash_date_segregation is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_transaction_detail_0".equals(tag)) {
          return new TransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_detail is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_transaction_detail_date_segregation_0".equals(tag)) {
          return new TransactionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_detail_date_segregation is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_user_game_prop_list_recyclerview_section_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_game_prop_list_recyclerview_section is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new InfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_winner_0".equals(tag)) {
          return new WinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_winner is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_winner_user_amount_0".equals(tag)) {
          // item_winner_user_amount gets GameCardBindingImpl, which is not the GameCardBinding
          // built for contest_game_info_fragment at id 38.
          return new GameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_winner_user_amount is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/layout_account_already_exists_0".equals(tag)) {
          // DialogBindingImpl, for layout_account_already_exists, and DialogBindingImpl2, for
          // sw_dialog at id 170, are separate classes.
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_already_exists is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/layout_base_dialog_0".equals(tag)) {
          return new ButtonBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_dialog is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/layout_live_games_bottom_banner_ad_view_0".equals(tag)) {
          return new AdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_games_bottom_banner_ad_view is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/layout_live_games_top_banner_ad_view_0".equals(tag)) {
          return new AdContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_games_top_banner_ad_view is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/layout_p2p_games_banner_ad_view_0".equals(tag)) {
          // Id 150 is the last of this block: 149 / 50 = 2. It is followed by
          // layout_social_connect at 151 in the next helper.
          return new AdFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_p2p_games_banner_ad_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150; no case above falls through.
    return null;
  }

  /**
   * Internal ids 151 to 200, the block where (id - 1) / 50 equals 3. Most cases here build from
   * the single view. Ids 190, 194, 195, 196 and 198 instead wrap that view in a one-element View
   * array, because those binding classes are built from arrays. The View-array overload of
   * getDataBinder builds the same five classes from the caller's own array.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  151: {
        // Lowest id of the block: 151 gives 150 / 50 = 3. A view tagged
        // "layout/layout_social_connect_0" yields a ConnectDialogBindingImpl.
        if ("layout/layout_social_connect_0".equals(tag)) {
          return new ConnectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_social_connect is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/leaderboard_fragment_0".equals(tag)) {
          return new TriviaLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_fragment is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/leaderboard_guest_login_fragment_0".equals(tag)) {
          return new SocialLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_guest_login_fragment is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/leaderboard_single_user_lay_0".equals(tag)) {
          return new TriviaAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_single_user_lay is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new PhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/marketplace_header_0".equals(tag)) {
          return new ContestTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for marketplace_header is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/otp_fragment_0".equals(tag)) {
          return new OtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_fragment is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/p2p_ringer_activity_0".equals(tag)) {
          return new ContestInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for p2p_ringer_activity is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/player_stats_view_0".equals(tag)) {
          return new ProfileCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_stats_view is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/reward_row_item_0".equals(tag)) {
          return new BingoRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_row_item is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/rewarded_video_ad_dialog_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewarded_video_ad_dialog is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/ringer_activity_0".equals(tag)) {
          return new IncomingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ringer_activity is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/ringer_bottomsheet_0".equals(tag)) {
          return new ReminderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ringer_bottomsheet is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/script_indicator_item_0".equals(tag)) {
          return new TextOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for script_indicator_item is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/script_row_item_0".equals(tag)) {
          return new ScriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for script_row_item is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/social_connected_account_activity_0".equals(tag)) {
          return new SocialLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_connected_account_activity is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/social_link_row_item_0".equals(tag)) {
          // SocialLinkBindingImpl2, for social_link_row_item, is a different class from
          // SocialLinkBindingImpl at id 166, for social_connected_account_activity.
          return new SocialLinkBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for social_link_row_item is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/submission_closed_view_0".equals(tag)) {
          return new UploadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_closed_view is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/submit_entry_dialog_0".equals(tag)) {
          return new SelectedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submit_entry_dialog is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/sw_dialog_0".equals(tag)) {
          return new DialogBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for sw_dialog is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/swooperstar_create_bottom_slider_item_0".equals(tag)) {
          return new ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_create_bottom_slider_item is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/swooperstar_create_bottom_slider_lay_0".equals(tag)) {
          return new SelectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_create_bottom_slider_lay is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/swooperstar_create_recorded_lay_0".equals(tag)) {
          return new VideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_create_recorded_lay is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/swooperstar_create_top_tut_lay_0".equals(tag)) {
          return new TimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_create_top_tut_lay is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/swooperstar_error_lay_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_error_lay is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/swooperstar_scripts_fragment_0".equals(tag)) {
          return new ScriptsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_scripts_fragment is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/swooperstar_video_item_layout_0".equals(tag)) {
          return new BroadcastProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_video_item_layout is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/swooperstar_video_tut_activity_0".equals(tag)) {
          return new SpeakerBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_video_tut_activity is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/swooperstar_winnerboard_fragment_0".equals(tag)) {
          // WinnersBindingImpl2 differs from WinnersBindingImpl, which
          // fragment_trivia_winner_board gets at id 85.
          return new WinnersBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for swooperstar_winnerboard_fragment is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/toolbar_lay_0".equals(tag)) {
          return new BackHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_lay is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/upload_empty_view_0".equals(tag)) {
          return new UploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_empty_view is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/upload_record_dialog_0".equals(tag)) {
          return new UploadNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_record_dialog is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/uploaded_video_item_view_0".equals(tag)) {
          return new UploadedVideoThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploaded_video_item_view is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/uploaded_video_thumb_lay_0".equals(tag)) {
          return new UploadedVideoThumbLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploaded_video_thumb_lay is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/user_detail_fragment_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_fragment is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/video_remove_confirmation_0".equals(tag)) {
          return new ConfirmRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_remove_confirmation is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/video_selection_view_item_0".equals(tag)) {
          return new SwooperstarSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_selection_view_item is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/video_submitted_view_item_0".equals(tag)) {
          return new SwooperstarAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_submitted_view_item is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/view_answered_option_progress_0".equals(tag)) {
          // ChallengeOptionBindingImpl is built from a View array, so the single view is wrapped
          // as new View[]{view}, an array of length one. This lets the single-view getDataBinder
          // build it too. The View-array overload builds the same class from whatever array the
          // caller passes, after checking the tag of its first element only.
          return new ChallengeOptionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_answered_option_progress is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/view_balance_0".equals(tag)) {
          return new StartBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balance is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/view_balance_remaining_0".equals(tag)) {
          return new GameMetricBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balance_remaining is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/view_banner_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/view_base_selection_component_0".equals(tag)) {
          return new ImageWithPopupBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_base_selection_component is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/view_bingo_lost_0".equals(tag)) {
          return new BingoCellBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bingo_lost is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/view_board_teenpatti_0".equals(tag)) {
          return new TeenPattiTableFullBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_board_teenpatti is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/view_broadcast_start_0".equals(tag)) {
          // view_broadcast_start sits among the array-built ids but is built from the single view.
          // The View-array overload has no case for id 197, so asking that overload for this
          // layout returns null rather than a binding.
          return new AvatarRingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_broadcast_start is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/view_candy_lost_0".equals(tag)) {
          return new RecyclerSheetBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_candy_lost is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/view_challenge_progress_0".equals(tag)) {
          return new ChallengeProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_challenge_progress is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/view_challenge_refer_earn_0".equals(tag)) {
          return new SeparatedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_challenge_refer_earn is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200; no case above falls through.
    return null;
  }

  /**
   * Internal ids 201 to 227, the block where (id - 1) / 50 equals 4. It has 27 cases, and ids 228
   * to 250 in the same block have none. Fifteen of the cases wrap the view in a one-element array:
   * 202, 203, 205, 208, 212, 213, 215 to 217 and 220 to 225. The other twelve pass the view
   * directly.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/view_challenge_title_0".equals(tag)) {
          // Lowest id of this block: 201 gives 200 / 50 = 4. A view tagged
          // "layout/view_challenge_title_0" yields a TitledSeparatorBinding built from that single
          // view.
          return new TitledSeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_challenge_title is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/view_chat_input_box_light_0".equals(tag)) {
          // CommentFieldBinding is built from a View array, so the single view goes in as a
          // one-element array. The View-array overload has a case for 202 as well, which builds
          // the same class from the caller's array.
          return new CommentFieldBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_chat_input_box_light is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/view_game_common_widgets_0".equals(tag)) {
          return new AnimationBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_game_common_widgets is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_game_no_audio_0".equals(tag)) {
          return new IconBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_no_audio is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/view_in_game_reward_0".equals(tag)) {
          return new RewardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_in_game_reward is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/view_language_change_0".equals(tag)) {
          return new TitleDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_language_change is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/view_lives_remaining_0".equals(tag)) {
          return new ChallengeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lives_remaining is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_no_internet_connection_0".equals(tag)) {
          return new MetricsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_no_internet_connection is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_no_stream_background_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_stream_background is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_profile_action_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_action is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/view_promotional_banner_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_promotional_banner is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_question_options_0".equals(tag)) {
          return new TriviaQuestionBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_question_options is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_round_lottie_0".equals(tag)) {
          return new LottieLabelBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_round_lottie is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_selection_popup_list_0".equals(tag)) {
          return new SelectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selection_popup_list is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_share_button_0".equals(tag)) {
          return new DividerLabelBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_share_button is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_slider_activate_0".equals(tag)) {
          return new SeekRangeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_slider_activate is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_slider_inside_text_0".equals(tag)) {
          return new FontSeekBarBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_slider_inside_text is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_social_icon_0".equals(tag)) {
          return new SocialIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_icon is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_social_location_selection_0".equals(tag)) {
          return new CheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_location_selection is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_social_sign_in_0".equals(tag)) {
          return new LoginBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_social_sign_in is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_state_0".equals(tag)) {
          return new TwoImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_state is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_swoo_minibar_0".equals(tag)) {
          return new LabelBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_swoo_minibar is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_winlose_card_0".equals(tag)) {
          // LottieBinding for view_winlose_card, at id 223, is another array-built class. The
          // single-view path supplies an array of length one, while the View-array path passes the
          // caller's array unchanged.
          return new LottieBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_winlose_card is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_winner_game_stat_0".equals(tag)) {
          return new ListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_winner_game_stat is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/view_winner_user_0".equals(tag)) {
          return new WinnerImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_winner_user is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/winner_view_item_0".equals(tag)) {
          return new WinnerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for winner_view_item is invalid. Received: " + tag);
      }
      case  227: {
        // Worked trace for the highest id: R.layout.zoom_camera_lay reads 227, getDataBinder
        // computes 226 / 50 = 4 under integer division and calls this helper, and a view tagged
        // "layout/zoom_camera_lay_0" yields a ZoomCameraLayBinding.
        if ("layout/zoom_camera_lay_0".equals(tag)) {
          return new ZoomCameraLayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for zoom_camera_lay is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 227. Every case above either returns or throws, and
    // ids 228 to 250 have no entry in INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder does not send
    // them here.
    return null;
  }

  /**
   * Single-view entry point. It turns layoutId into an internal id, requires a non-null tag on the
   * view, and hands both to the helper for the block that holds the id. The result is a new
   * binding, or null when the layout is unknown. It throws RuntimeException when the view has no
   * tag, and IllegalArgumentException from the helper when the tag is not the expected string for
   * this layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, for example a resource id of a
    // layout not listed above, or 0 itself. A known layout gives its number from 1 to 227, for
    // example R.layout.activity_home gives 12.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check entirely and goes straight to the null return at the
    // end, so passing an untagged view together with an unknown layout id gives null rather than
    // an exception.
    if(internalId > 0) {
      // The tag is read only for known layouts. Whether a given view carries a tag depends on how
      // it was inflated, which this method does not control, so a missing tag is reported as an
      // error below.
      Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails with a plain RuntimeException before any helper runs. A non-null tag
        // that does not match fails later with IllegalArgumentException, so callers that catch
        // only IllegalArgumentException will not catch this case.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50, one helper per block.
      switch((internalId - 1) / 50) {
        case 0: {
          // Integer division puts ids 1 to 50 in block 0: for id 1, 0 / 50 = 0, and for id 50, 49
          // / 50 = 0, so both come here.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Ids 51 to 100: 50 / 50 = 1 up to 99 / 50 = 1.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Ids 101 to 150: 100 / 50 = 2 up to 149 / 50 = 2.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          // Ids 151 to 200: 150 / 50 = 3 up to 199 / 50 = 3.
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          // Ids 201 to 227: 200 / 50 = 4 up to 226 / 50 = 4. No block above 4 has a case, so an id
          // of 251 or more would leave this switch and reach the null return.
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Returned for unknown layout ids, and for a known id whose block has no case. The second
    // cannot happen with the current table, whose ids stop at 227.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. It serves only the twenty layouts whose
   * binding classes take a View array. The tag is taken from the first view alone, and the whole
   * array is passed to the binding constructor. Any other known layout, such as activity_home,
   * returns null here even though the single-view overload would build it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists. An
    // array whose first element is null would still fail when getTag is called on it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same conversion as the single-view overload: 0 for an unknown layout, otherwise 1 to 227.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read. Tags on views[1] and later are never compared, so an
      // array whose later elements come from a different layout is still accepted as long as the
      // first one matches.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule and exception type as the single-view overload: a known layout with an
        // untagged first view fails here before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal id with no block split, because only twenty ids are
      // handled. The cases are not in numeric order, and order has no effect on which case a
      // switch picks. The set must match the ids that the single-view helpers wrap as new
      // View[]{view}; 197, for example, is in neither.
      switch(internalId) {
        // Worked trace: R.layout.view_answered_option_progress reads 190. With views[0] tagged
        // "layout/view_answered_option_progress_0", the caller's array, of any length of one or
        // more, goes to ChallengeOptionBindingImpl.
        case  190: {
          if ("layout/view_answered_option_progress_0".equals(tag)) {
            return new ChallengeOptionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_answered_option_progress is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/view_base_selection_component_0".equals(tag)) {
            return new ImageWithPopupBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_base_selection_component is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/view_board_teenpatti_0".equals(tag)) {
            return new TeenPattiTableFullBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_board_teenpatti is invalid. Received: " + tag);
        }
        // Case 224 appears before lower ids such as 212. Labels are matched by value, so this
        // ordering changes nothing, and a new case may go anywhere in the switch.
        case  224: {
          if ("layout/view_winner_game_stat_0".equals(tag)) {
            return new ListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_winner_game_stat is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/view_question_options_0".equals(tag)) {
            return new TriviaQuestionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_question_options is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/view_candy_lost_0".equals(tag)) {
            return new RecyclerSheetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_candy_lost is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/view_no_internet_connection_0".equals(tag)) {
            return new MetricsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_no_internet_connection is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/view_round_lottie_0".equals(tag)) {
            return new LottieLabelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_round_lottie is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/view_game_common_widgets_0".equals(tag)) {
            return new AnimationBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_game_common_widgets is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/view_share_button_0".equals(tag)) {
            return new DividerLabelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_share_button is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/view_swoo_minibar_0".equals(tag)) {
            return new LabelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_swoo_minibar is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/view_bingo_lost_0".equals(tag)) {
            return new BingoCellBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_bingo_lost is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/view_slider_inside_text_0".equals(tag)) {
            return new FontSeekBarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_slider_inside_text is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/view_in_game_reward_0".equals(tag)) {
            return new RewardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_in_game_reward is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/view_winner_user_0".equals(tag)) {
            return new WinnerImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_winner_user is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/view_winlose_card_0".equals(tag)) {
            return new LottieBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_winlose_card is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/view_social_sign_in_0".equals(tag)) {
            return new LoginBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_social_sign_in is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/view_state_0".equals(tag)) {
            return new TwoImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_state is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/view_slider_activate_0".equals(tag)) {
            return new SeekRangeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_slider_activate is invalid. Received: " + tag);
        }
        // Case 202 is the last label listed, not the highest id. Ids up to 225 appear earlier in
        // the switch.
        case  202: {
          if ("layout/view_chat_input_box_light_0".equals(tag)) {
            return new CommentFieldBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_chat_input_box_light is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layouts and for known layouts outside the twenty handled above, such as
    // ids 1 to 189. A mismatched tag on a handled layout throws instead of reaching here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. It returns 0 when the tag is
   * null or is not one of the 227 known keys. For example, "layout/view_state_0" gives
   * R.layout.view_state, and "layout/view_state_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before InnerLayoutIdLookup is touched, so a null tag does not trigger building its
    // map. No null key is stored in the map, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first time this line runs, it triggers InnerLayoutIdLookup's static initialiser, which
    // fills sKeys. Later calls only read the finished map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null from HashMap.get means an unknown tag and becomes 0; otherwise the Integer is
    // unboxed. Android uses 0 as "no resource", so a caller can tell the two apart by checking for
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Hands the data binding library the other mapper to use alongside this one. This class answers
   * only for the 227 layouts in its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is created on each call, sized for its single element, so callers may change the
    // returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the simple name DataBinderMapperImpl refers to
    // this class inside its own body. Without the package prefix, the list would receive a new
    // instance of this mapper instead of the base adapters' mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Always exactly one element, a new mapper instance each time; nothing is cached between
    // calls.
    return result;
  }
}
