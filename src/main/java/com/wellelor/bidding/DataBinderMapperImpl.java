/*
 * Resolves Android data-binding objects for this app's layouts by turning a layout resource id
 * plus an inflated root view into the matching concrete binding class. A layout resource id is
 * first converted to a small local number (1 to 115) through a static sparse table, and a switch
 * on that number checks the root view's tag before constructing the binding. A second, lazily
 * built map runs the other way, from tag string back to layout resource id, and a tiny table turns
 * binding variable ids into names. The list of library mappers returned by collectDependencies
 * covers layouts that this table does not know. All lookup tables are filled once in static
 * initializers and only read afterwards, so the one rule a change must keep is that every layout
 * appears with the same name in the constants, both tables, the switch and the imports.
 */
package com.wellelor.bidding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellelor.bidding.databinding.ActivityAboutUsBindingImpl;
import com.wellelor.bidding.databinding.ActivityAddSubscribeBindingImpl;
import com.wellelor.bidding.databinding.ActivityApplyInvoiceBindingImpl;
import com.wellelor.bidding.databinding.ActivityCircleInformationDetailBindingImpl;
import com.wellelor.bidding.databinding.ActivityCompanyDetailBindingImpl;
import com.wellelor.bidding.databinding.ActivityCreatorApplyBindingImpl;
import com.wellelor.bidding.databinding.ActivityCreatorPayBindingImpl;
import com.wellelor.bidding.databinding.ActivityDialogRechargeBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideBetterRechargeBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideBiddingReportBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideBusinessRechargeBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideConfirmBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideDataBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideFirstBBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideFirstBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideJyRechargeBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideRechargeBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideReportCreatingBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideSearchBusinessBindingImpl;
import com.wellelor.bidding.databinding.ActivityGuideSearchResultBindingImpl;
import com.wellelor.bidding.databinding.ActivityHomeBindingImpl;
import com.wellelor.bidding.databinding.ActivityLocationChooseBindingImpl;
import com.wellelor.bidding.databinding.ActivityMonitoringSearchBindingImpl;
import com.wellelor.bidding.databinding.ActivityMyOrderBindingImpl;
import com.wellelor.bidding.databinding.ActivityPlanCreatingBindingImpl;
import com.wellelor.bidding.databinding.ActivityProjectDetailBindingImpl;
import com.wellelor.bidding.databinding.ActivityProjectReportDetailBindingImpl;
import com.wellelor.bidding.databinding.ActivityPushSetBindingImpl;
import com.wellelor.bidding.databinding.ActivityRechargeBindingImpl;
import com.wellelor.bidding.databinding.ActivitySearchResultBindingImpl;
import com.wellelor.bidding.databinding.ActivitySettingBindingImpl;
import com.wellelor.bidding.databinding.ActivitySplashBindingImpl;
import com.wellelor.bidding.databinding.ActivitySubscribeDetailBindingImpl;
import com.wellelor.bidding.databinding.ActivitySubscribeInfoBindingImpl;
import com.wellelor.bidding.databinding.ActivitySubscribeSettingBindingImpl;
import com.wellelor.bidding.databinding.ActivitySupplyCompanyBindingImpl;
import com.wellelor.bidding.databinding.ActivityUserInfoBindingImpl;
import com.wellelor.bidding.databinding.DialogCreatorPayBindingImpl;
import com.wellelor.bidding.databinding.DialogGeneralizeTimePickerBindingImpl;
import com.wellelor.bidding.databinding.DialogHomeAdBindingImpl;
import com.wellelor.bidding.databinding.DialogManagerKeywordBindingImpl;
import com.wellelor.bidding.databinding.DialogPayTypeBindingImpl;
import com.wellelor.bidding.databinding.DialogPriceSelectBindingImpl;
import com.wellelor.bidding.databinding.DialogRechargeCouponBindingImpl;
import com.wellelor.bidding.databinding.DialogRechargeCreateTogetherBindingImpl;
import com.wellelor.bidding.databinding.DialogVipUseAgreementBindingImpl;
import com.wellelor.bidding.databinding.FragmentAnalyseBindingImpl;
import com.wellelor.bidding.databinding.FragmentBiddingInfoBindingImpl;
import com.wellelor.bidding.databinding.FragmentBiddingReportBindingImpl;
import com.wellelor.bidding.databinding.FragmentCircleBindingImpl;
import com.wellelor.bidding.databinding.FragmentCircleDirectBindingImpl;
import com.wellelor.bidding.databinding.FragmentCircleSupplyBindingImpl;
import com.wellelor.bidding.databinding.FragmentContrastBindingImpl;
import com.wellelor.bidding.databinding.FragmentGeneralizeBindingImpl;
import com.wellelor.bidding.databinding.FragmentGuideAddKeywordBindingImpl;
import com.wellelor.bidding.databinding.FragmentHomeBindingImpl;
import com.wellelor.bidding.databinding.FragmentMonitoringBindingImpl;
import com.wellelor.bidding.databinding.FragmentSearchBindingImpl;
import com.wellelor.bidding.databinding.FragmentSubscribeBindingImpl;
import com.wellelor.bidding.databinding.FragmentUserBindingImpl;
import com.wellelor.bidding.databinding.ItemAddSubscribeBidTypeBindingImpl;
import com.wellelor.bidding.databinding.ItemAnalyseBarBindingImpl;
import com.wellelor.bidding.databinding.ItemBidPdfBindingImpl;
import com.wellelor.bidding.databinding.ItemBiddingReportHistoryBindingImpl;
import com.wellelor.bidding.databinding.ItemBiddingReportHistoryCompanyBindingImpl;
import com.wellelor.bidding.databinding.ItemBiddingReportListBindingImpl;
import com.wellelor.bidding.databinding.ItemBiddingReportRivalBindingImpl;
import com.wellelor.bidding.databinding.ItemBuyerInfoBugleBindingImpl;
import com.wellelor.bidding.databinding.ItemCircleDirectBindingImpl;
import com.wellelor.bidding.databinding.ItemCircleInfomationBindingImpl;
import com.wellelor.bidding.databinding.ItemCircleSupplyBindingImpl;
import com.wellelor.bidding.databinding.ItemCompanyBidForecastBindingImpl;
import com.wellelor.bidding.databinding.ItemCompanyEngineerBindingImpl;
import com.wellelor.bidding.databinding.ItemCompanyInfoLastBindingImpl;
import com.wellelor.bidding.databinding.ItemFastSearchBindingImpl;
import com.wellelor.bidding.databinding.ItemGeneralizeTimePickerBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideBetterRechargePriceBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideDataBiddenUserBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideDataBidding2BindingImpl;
import com.wellelor.bidding.databinding.ItemGuideDataBiddingBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideNormalChoiceBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideProvinceChoiceBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideRechargePriceHorizon231222BindingImpl;
import com.wellelor.bidding.databinding.ItemGuideRechargePriceHorizonBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideRechargePriceVerticalBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideRegionChoiceBindingImpl;
import com.wellelor.bidding.databinding.ItemGuideSuggestKeywordBindingImpl;
import com.wellelor.bidding.databinding.ItemHomeAdBindingImpl;
import com.wellelor.bidding.databinding.ItemHomeBannerBindingImpl;
import com.wellelor.bidding.databinding.ItemHomeBidHeaderBindingImpl;
import com.wellelor.bidding.databinding.ItemHomeBiddingBindingImpl;
import com.wellelor.bidding.databinding.ItemHomeHotSearchBindingImpl;
import com.wellelor.bidding.databinding.ItemInvoiceBindingImpl;
import com.wellelor.bidding.databinding.ItemMonitoringMineBindingImpl;
import com.wellelor.bidding.databinding.ItemMonitoringSuggestionBindingImpl;
import com.wellelor.bidding.databinding.ItemMyOrderBindingImpl;
import com.wellelor.bidding.databinding.ItemMySubscribeTitleBindingImpl;
import com.wellelor.bidding.databinding.ItemPopupCityBindingImpl;
import com.wellelor.bidding.databinding.ItemPopupProvinceBindingImpl;
import com.wellelor.bidding.databinding.ItemPopupTimeBindingImpl;
import com.wellelor.bidding.databinding.ItemProjectContactPersonBindingImpl;
import com.wellelor.bidding.databinding.ItemProjectReportInfoBindingImpl;
import com.wellelor.bidding.databinding.ItemProjectRivalCompanyBindingImpl;
import com.wellelor.bidding.databinding.ItemRechargePriceBindingImpl;
import com.wellelor.bidding.databinding.ItemSearchCompanyBindingImpl;
import com.wellelor.bidding.databinding.ItemSubscribeSettingBindingImpl;
import com.wellelor.bidding.databinding.ItemUserFunctionBindingImpl;
import com.wellelor.bidding.databinding.LayoutCompanyHeaderBindingImpl;
import com.wellelor.bidding.databinding.LayoutEmptyMineMonitoringBindingImpl;
import com.wellelor.bidding.databinding.LayoutOrderEmptyBindingImpl;
import com.wellelor.bidding.databinding.PopupModelSelectBindingImpl;
import com.wellelor.bidding.databinding.PopupPriceSelectBindingImpl;
import com.wellelor.bidding.databinding.PopupRegionSelectBindingImpl;
import com.wellelor.bidding.databinding.PopupTimeSelectBindingImpl;
import com.wellelor.bidding.databinding.PopupTypeSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layouts to binding classes for this module only; every method answers "unknown" (null or 0)
 * for ids and tags outside its own tables instead of failing, while known layouts with a missing
 * or unexpected tag fail loudly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold; the lookup in getDataBinder relies on 0 meaning "not one of ours". The numbers only
   * need to be unique and positive, and they follow the alphabetical order of the layout file
   * names, activity layouts first.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDSUBSCRIBE = 2;

  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 3;

  private static final int LAYOUT_ACTIVITYCIRCLEINFORMATIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCOMPANYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCREATORAPPLY = 6;

  private static final int LAYOUT_ACTIVITYCREATORPAY = 7;

  private static final int LAYOUT_ACTIVITYDIALOGRECHARGE = 8;

  private static final int LAYOUT_ACTIVITYGUIDEBETTERRECHARGE = 9;

  private static final int LAYOUT_ACTIVITYGUIDEBIDDINGREPORT = 10;

  private static final int LAYOUT_ACTIVITYGUIDEBUSINESSRECHARGE = 11;

  private static final int LAYOUT_ACTIVITYGUIDECONFIRM = 12;

  private static final int LAYOUT_ACTIVITYGUIDEDATA = 13;

  private static final int LAYOUT_ACTIVITYGUIDEFIRST = 14;

  private static final int LAYOUT_ACTIVITYGUIDEFIRSTB = 15;

  private static final int LAYOUT_ACTIVITYGUIDEJYRECHARGE = 16;

  private static final int LAYOUT_ACTIVITYGUIDERECHARGE = 17;

  private static final int LAYOUT_ACTIVITYGUIDEREPORTCREATING = 18;

  private static final int LAYOUT_ACTIVITYGUIDESEARCHBUSINESS = 19;

  private static final int LAYOUT_ACTIVITYGUIDESEARCHRESULT = 20;

  private static final int LAYOUT_ACTIVITYHOME = 21;

  private static final int LAYOUT_ACTIVITYLOCATIONCHOOSE = 22;

  private static final int LAYOUT_ACTIVITYMONITORINGSEARCH = 23;

  private static final int LAYOUT_ACTIVITYMYORDER = 24;

  private static final int LAYOUT_ACTIVITYPLANCREATING = 25;

  private static final int LAYOUT_ACTIVITYPROJECTDETAIL = 26;

  private static final int LAYOUT_ACTIVITYPROJECTREPORTDETAIL = 27;

  private static final int LAYOUT_ACTIVITYPUSHSET = 28;

  private static final int LAYOUT_ACTIVITYRECHARGE = 29;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 30;

  private static final int LAYOUT_ACTIVITYSETTING = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEDETAIL = 33;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEINFO = 34;

  private static final int LAYOUT_ACTIVITYSUBSCRIBESETTING = 35;

  private static final int LAYOUT_ACTIVITYSUPPLYCOMPANY = 36;

  private static final int LAYOUT_ACTIVITYUSERINFO = 37;

  /**
   * Dialog layouts take the numbers 38 to 46, continuing directly after the last activity layout
   * at 37 so the whole range stays gap-free.
   */
  private static final int LAYOUT_DIALOGCREATORPAY = 38;

  private static final int LAYOUT_DIALOGGENERALIZETIMEPICKER = 39;

  private static final int LAYOUT_DIALOGHOMEAD = 40;

  private static final int LAYOUT_DIALOGMANAGERKEYWORD = 41;

  private static final int LAYOUT_DIALOGPAYTYPE = 42;

  private static final int LAYOUT_DIALOGPRICESELECT = 43;

  private static final int LAYOUT_DIALOGRECHARGECOUPON = 44;

  private static final int LAYOUT_DIALOGRECHARGECREATETOGETHER = 45;

  private static final int LAYOUT_DIALOGVIPUSEAGREEMENT = 46;

  /**
   * Fragment layouts take 47 to 60; like every other constant here, the value is only ever used as
   * a switch label and as the value stored for its layout in the sparse table.
   */
  private static final int LAYOUT_FRAGMENTANALYSE = 47;

  private static final int LAYOUT_FRAGMENTBIDDINGINFO = 48;

  private static final int LAYOUT_FRAGMENTBIDDINGREPORT = 49;

  private static final int LAYOUT_FRAGMENTCIRCLE = 50;

  private static final int LAYOUT_FRAGMENTCIRCLEDIRECT = 51;

  private static final int LAYOUT_FRAGMENTCIRCLESUPPLY = 52;

  private static final int LAYOUT_FRAGMENTCONTRAST = 53;

  private static final int LAYOUT_FRAGMENTGENERALIZE = 54;

  private static final int LAYOUT_FRAGMENTGUIDEADDKEYWORD = 55;

  private static final int LAYOUT_FRAGMENTHOME = 56;

  private static final int LAYOUT_FRAGMENTMONITORING = 57;

  private static final int LAYOUT_FRAGMENTSEARCH = 58;

  private static final int LAYOUT_FRAGMENTSUBSCRIBE = 59;

  private static final int LAYOUT_FRAGMENTUSER = 60;

  /**
   * Item layouts, the largest group, take 61 to 107 in alphabetical order of the file names.
   */
  private static final int LAYOUT_ITEMADDSUBSCRIBEBIDTYPE = 61;

  private static final int LAYOUT_ITEMANALYSEBAR = 62;

  private static final int LAYOUT_ITEMBIDPDF = 63;

  private static final int LAYOUT_ITEMBIDDINGREPORTHISTORY = 64;

  private static final int LAYOUT_ITEMBIDDINGREPORTHISTORYCOMPANY = 65;

  private static final int LAYOUT_ITEMBIDDINGREPORTLIST = 66;

  private static final int LAYOUT_ITEMBIDDINGREPORTRIVAL = 67;

  private static final int LAYOUT_ITEMBUYERINFOBUGLE = 68;

  private static final int LAYOUT_ITEMCIRCLEDIRECT = 69;

  private static final int LAYOUT_ITEMCIRCLEINFOMATION = 70;

  private static final int LAYOUT_ITEMCIRCLESUPPLY = 71;

  private static final int LAYOUT_ITEMCOMPANYBIDFORECAST = 72;

  private static final int LAYOUT_ITEMCOMPANYENGINEER = 73;

  private static final int LAYOUT_ITEMCOMPANYINFOLAST = 74;

  private static final int LAYOUT_ITEMFASTSEARCH = 75;

  private static final int LAYOUT_ITEMGENERALIZETIMEPICKER = 76;

  private static final int LAYOUT_ITEMGUIDEBETTERRECHARGEPRICE = 77;

  private static final int LAYOUT_ITEMGUIDEDATABIDDENUSER = 78;

  private static final int LAYOUT_ITEMGUIDEDATABIDDING = 79;

  /**
   * The "_2" layout sorts after the plain item_guide_data_bidding, so it gets 80 right after 79;
   * the digits in the name are part of the layout name and carry no numeric meaning in this class.
   */
  private static final int LAYOUT_ITEMGUIDEDATABIDDING2 = 80;

  private static final int LAYOUT_ITEMGUIDENORMALCHOICE = 81;

  private static final int LAYOUT_ITEMGUIDEPROVINCECHOICE = 82;

  private static final int LAYOUT_ITEMGUIDERECHARGEPRICEHORIZON = 83;

  /**
   * The numeric suffix belongs to the layout file name; this constant is an ordinary separate
   * entry with its own number 84, unrelated to the plain horizon layout at 83.
   */
  private static final int LAYOUT_ITEMGUIDERECHARGEPRICEHORIZON231222 = 84;

  private static final int LAYOUT_ITEMGUIDERECHARGEPRICEVERTICAL = 85;

  private static final int LAYOUT_ITEMGUIDEREGIONCHOICE = 86;

  private static final int LAYOUT_ITEMGUIDESUGGESTKEYWORD = 87;

  private static final int LAYOUT_ITEMHOMEAD = 88;

  private static final int LAYOUT_ITEMHOMEBANNER = 89;

  private static final int LAYOUT_ITEMHOMEBIDHEADER = 90;

  private static final int LAYOUT_ITEMHOMEBIDDING = 91;

  private static final int LAYOUT_ITEMHOMEHOTSEARCH = 92;

  private static final int LAYOUT_ITEMINVOICE = 93;

  private static final int LAYOUT_ITEMMONITORINGMINE = 94;

  private static final int LAYOUT_ITEMMONITORINGSUGGESTION = 95;

  private static final int LAYOUT_ITEMMYORDER = 96;

  private static final int LAYOUT_ITEMMYSUBSCRIBETITLE = 97;

  private static final int LAYOUT_ITEMPOPUPCITY = 98;

  private static final int LAYOUT_ITEMPOPUPPROVINCE = 99;

  private static final int LAYOUT_ITEMPOPUPTIME = 100;

  private static final int LAYOUT_ITEMPROJECTCONTACTPERSON = 101;

  private static final int LAYOUT_ITEMPROJECTREPORTINFO = 102;

  private static final int LAYOUT_ITEMPROJECTRIVALCOMPANY = 103;

  private static final int LAYOUT_ITEMRECHARGEPRICE = 104;

  private static final int LAYOUT_ITEMSEARCHCOMPANY = 105;

  private static final int LAYOUT_ITEMSUBSCRIBESETTING = 106;

  private static final int LAYOUT_ITEMUSERFUNCTION = 107;

  /**
   * Layouts whose file names start with "layout_" take 108 to 110, keeping the alphabetical
   * grouping by file-name prefix.
   */
  private static final int LAYOUT_LAYOUTCOMPANYHEADER = 108;

  private static final int LAYOUT_LAYOUTEMPTYMINEMONITORING = 109;

  private static final int LAYOUT_LAYOUTORDEREMPTY = 110;

  /**
   * Popup layouts take the last numbers, 111 to 115.
   */
  private static final int LAYOUT_POPUPMODELSELECT = 111;

  private static final int LAYOUT_POPUPPRICESELECT = 112;

  private static final int LAYOUT_POPUPREGIONSELECT = 113;

  private static final int LAYOUT_POPUPTIMESELECT = 114;

  /**
   * The highest local number equals the total count of layouts handled here, 115, which is also
   * the initial capacity given to both lookup tables.
   */
  private static final int LAYOUT_POPUPTYPESELECT = 115;

  /**
   * Sparse table from the app's layout resource id (the key) to the local number above (the
   * value); capacity 115 lets all entries fit without regrowing. SparseIntArray keeps keys sorted
   * and looks them up by binary search, so the large resource ids need no array indexed by id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // Each put pairs one R.layout id with its local number; a layout that is declared as a
    // constant and given a case below but never put here is never reached, because getDataBinder
    // would read 0 for it and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_add_subscribe, LAYOUT_ACTIVITYADDSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_circle_information_detail, LAYOUT_ACTIVITYCIRCLEINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_company_detail, LAYOUT_ACTIVITYCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_creator_apply, LAYOUT_ACTIVITYCREATORAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_creator_pay, LAYOUT_ACTIVITYCREATORPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_dialog_recharge, LAYOUT_ACTIVITYDIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_better_recharge, LAYOUT_ACTIVITYGUIDEBETTERRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_bidding_report, LAYOUT_ACTIVITYGUIDEBIDDINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_business_recharge, LAYOUT_ACTIVITYGUIDEBUSINESSRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_confirm, LAYOUT_ACTIVITYGUIDECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_data, LAYOUT_ACTIVITYGUIDEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_first, LAYOUT_ACTIVITYGUIDEFIRST);
    // activity_guide_first and activity_guide_first_b are two distinct resources with distinct
    // local numbers 14 and 15; swapping the two values here would hand one layout's view to the
    // other layout's binding constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_first_b, LAYOUT_ACTIVITYGUIDEFIRSTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_jy_recharge, LAYOUT_ACTIVITYGUIDEJYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_recharge, LAYOUT_ACTIVITYGUIDERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_report_creating, LAYOUT_ACTIVITYGUIDEREPORTCREATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_search_business, LAYOUT_ACTIVITYGUIDESEARCHBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_guide_search_result, LAYOUT_ACTIVITYGUIDESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_location_choose, LAYOUT_ACTIVITYLOCATIONCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_monitoring_search, LAYOUT_ACTIVITYMONITORINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_plan_creating, LAYOUT_ACTIVITYPLANCREATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_project_detail, LAYOUT_ACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_project_report_detail, LAYOUT_ACTIVITYPROJECTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_push_set, LAYOUT_ACTIVITYPUSHSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_subscribe_detail, LAYOUT_ACTIVITYSUBSCRIBEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_subscribe_info, LAYOUT_ACTIVITYSUBSCRIBEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_subscribe_setting, LAYOUT_ACTIVITYSUBSCRIBESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_supply_company, LAYOUT_ACTIVITYSUPPLYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    // From here the dialog layouts are registered, each with the local number declared for it in
    // the dialog block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_creator_pay, LAYOUT_DIALOGCREATORPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_generalize_time_picker, LAYOUT_DIALOGGENERALIZETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_home_ad, LAYOUT_DIALOGHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_manager_keyword, LAYOUT_DIALOGMANAGERKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_pay_type, LAYOUT_DIALOGPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_price_select, LAYOUT_DIALOGPRICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_recharge_coupon, LAYOUT_DIALOGRECHARGECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_recharge_create_together, LAYOUT_DIALOGRECHARGECREATETOGETHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.dialog_vip_use_agreement, LAYOUT_DIALOGVIPUSEAGREEMENT);
    // Fragment layouts are registered next; the order of put calls does not matter to
    // SparseIntArray, which sorts keys itself, but keeping it aligned with the constant order
    // makes omissions easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_analyse, LAYOUT_FRAGMENTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_bidding_info, LAYOUT_FRAGMENTBIDDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_bidding_report, LAYOUT_FRAGMENTBIDDINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_circle_direct, LAYOUT_FRAGMENTCIRCLEDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_circle_supply, LAYOUT_FRAGMENTCIRCLESUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_contrast, LAYOUT_FRAGMENTCONTRAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_generalize, LAYOUT_FRAGMENTGENERALIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_guide_add_keyword, LAYOUT_FRAGMENTGUIDEADDKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_monitoring, LAYOUT_FRAGMENTMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_subscribe, LAYOUT_FRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    // Item layouts begin here and run through the item_user_function entry, 47 entries in all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_add_subscribe_bid_type, LAYOUT_ITEMADDSUBSCRIBEBIDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_analyse_bar, LAYOUT_ITEMANALYSEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_bid_pdf, LAYOUT_ITEMBIDPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_bidding_report_history, LAYOUT_ITEMBIDDINGREPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_bidding_report_history_company, LAYOUT_ITEMBIDDINGREPORTHISTORYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_bidding_report_list, LAYOUT_ITEMBIDDINGREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_bidding_report_rival, LAYOUT_ITEMBIDDINGREPORTRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_buyer_info_bugle, LAYOUT_ITEMBUYERINFOBUGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_circle_direct, LAYOUT_ITEMCIRCLEDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_circle_infomation, LAYOUT_ITEMCIRCLEINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_circle_supply, LAYOUT_ITEMCIRCLESUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_company_bid_forecast, LAYOUT_ITEMCOMPANYBIDFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_company_engineer, LAYOUT_ITEMCOMPANYENGINEER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_company_info_last, LAYOUT_ITEMCOMPANYINFOLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_fast_search, LAYOUT_ITEMFASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_generalize_time_picker, LAYOUT_ITEMGENERALIZETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_better_recharge_price, LAYOUT_ITEMGUIDEBETTERRECHARGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_data_bidden_user, LAYOUT_ITEMGUIDEDATABIDDENUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_data_bidding, LAYOUT_ITEMGUIDEDATABIDDING);
    // The R.layout field name includes the "_2", so this entry keys on a different resource id
    // from item_guide_data_bidding on the previous line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_data_bidding_2, LAYOUT_ITEMGUIDEDATABIDDING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_normal_choice, LAYOUT_ITEMGUIDENORMALCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_province_choice, LAYOUT_ITEMGUIDEPROVINCECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_recharge_price_horizon, LAYOUT_ITEMGUIDERECHARGEPRICEHORIZON);
    // Registers the horizon_231222 variant under its own resource id and local number 84; it
    // shares nothing with the plain horizon entry above except the name prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_recharge_price_horizon_231222, LAYOUT_ITEMGUIDERECHARGEPRICEHORIZON231222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_recharge_price_vertical, LAYOUT_ITEMGUIDERECHARGEPRICEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_region_choice, LAYOUT_ITEMGUIDEREGIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_guide_suggest_keyword, LAYOUT_ITEMGUIDESUGGESTKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_home_ad, LAYOUT_ITEMHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_home_bid_header, LAYOUT_ITEMHOMEBIDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_home_bidding, LAYOUT_ITEMHOMEBIDDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_home_hot_search, LAYOUT_ITEMHOMEHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_monitoring_mine, LAYOUT_ITEMMONITORINGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_monitoring_suggestion, LAYOUT_ITEMMONITORINGSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_my_order, LAYOUT_ITEMMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_my_subscribe_title, LAYOUT_ITEMMYSUBSCRIBETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_popup_city, LAYOUT_ITEMPOPUPCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_popup_province, LAYOUT_ITEMPOPUPPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_popup_time, LAYOUT_ITEMPOPUPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_project_contact_person, LAYOUT_ITEMPROJECTCONTACTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_project_report_info, LAYOUT_ITEMPROJECTREPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_project_rival_company, LAYOUT_ITEMPROJECTRIVALCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_recharge_price, LAYOUT_ITEMRECHARGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_search_company, LAYOUT_ITEMSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_subscribe_setting, LAYOUT_ITEMSUBSCRIBESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.item_user_function, LAYOUT_ITEMUSERFUNCTION);
    // The three "layout_" prefixed layouts are registered next with 108 to 110.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.layout_company_header, LAYOUT_LAYOUTCOMPANYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.layout_empty_mine_monitoring, LAYOUT_LAYOUTEMPTYMINEMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.layout_order_empty, LAYOUT_LAYOUTORDEREMPTY);
    // Popup layouts close the table with 111 to 115.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.popup_model_select, LAYOUT_POPUPMODELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.popup_price_select, LAYOUT_POPUPPRICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.popup_region_select, LAYOUT_POPUPREGIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.popup_time_select, LAYOUT_POPUPTIMESELECT);
    // After this last put the table holds 115 entries, one per constant, and the static block
    // never modifies it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wellelor.bidding.R.layout.popup_type_select, LAYOUT_POPUPTYPESELECT);
  }

  /**
   * Builds the binding for a single-root layout: the resource id selects a case, the root view's
   * tag must equal the exact string recorded for that layout, and on a match a new binding object
   * is constructed around the given component and view. Returns null for layout ids this table
   * does not contain, throws RuntimeException when a known layout's root has no tag, and throws
   * IllegalArgumentException when the tag is present but different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here rather than an exception, since SparseIntArray.get
    // falls back to 0 for absent keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this module; for any other id the whole tag check is
    // skipped and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of other modules'
      // layouts are never inspected or rejected here.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding class, so this is
      // treated as a hard error rather than as "not ours".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below follows one pattern: compare the tag to "layout/" + file name + "_0",
      // construct the binding on a match, otherwise throw. Every case either returns or throws, so
      // no case falls through to the next label.
      switch(localizedLayoutId) {
        // Worked example of the case pattern: for R.layout.activity_about_us the lookup gives 1,
        // the tag must be exactly "layout/activity_about_us_0", and the result is a new
        // ActivityAboutUsBindingImpl built from the same component and view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the received tag, so a log shows both which layout was expected
          // and what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSUBSCRIBE: {
          if ("layout/activity_add_subscribe_0".equals(tag)) {
            return new ActivityAddSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYINVOICE: {
          if ("layout/activity_apply_invoice_0".equals(tag)) {
            return new ActivityApplyInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEINFORMATIONDETAIL: {
          if ("layout/activity_circle_information_detail_0".equals(tag)) {
            return new ActivityCircleInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYDETAIL: {
          if ("layout/activity_company_detail_0".equals(tag)) {
            return new ActivityCompanyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATORAPPLY: {
          if ("layout/activity_creator_apply_0".equals(tag)) {
            return new ActivityCreatorApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creator_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATORPAY: {
          if ("layout/activity_creator_pay_0".equals(tag)) {
            return new ActivityCreatorPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creator_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGRECHARGE: {
          if ("layout/activity_dialog_recharge_0".equals(tag)) {
            return new ActivityDialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEBETTERRECHARGE: {
          if ("layout/activity_guide_better_recharge_0".equals(tag)) {
            return new ActivityGuideBetterRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_better_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEBIDDINGREPORT: {
          if ("layout/activity_guide_bidding_report_0".equals(tag)) {
            return new ActivityGuideBiddingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_bidding_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEBUSINESSRECHARGE: {
          if ("layout/activity_guide_business_recharge_0".equals(tag)) {
            return new ActivityGuideBusinessRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_business_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDECONFIRM: {
          if ("layout/activity_guide_confirm_0".equals(tag)) {
            return new ActivityGuideConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEDATA: {
          if ("layout/activity_guide_data_0".equals(tag)) {
            return new ActivityGuideDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEFIRST: {
          if ("layout/activity_guide_first_0".equals(tag)) {
            return new ActivityGuideFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_first is invalid. Received: " + tag);
        }
        // Matches only the tag ending in "first_b_0"; the tag for activity_guide_first ends in
        // "first_0", so exact string equality keeps these two neighbouring layouts apart.
        case  LAYOUT_ACTIVITYGUIDEFIRSTB: {
          if ("layout/activity_guide_first_b_0".equals(tag)) {
            return new ActivityGuideFirstBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_first_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEJYRECHARGE: {
          if ("layout/activity_guide_jy_recharge_0".equals(tag)) {
            return new ActivityGuideJyRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_jy_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDERECHARGE: {
          if ("layout/activity_guide_recharge_0".equals(tag)) {
            return new ActivityGuideRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEREPORTCREATING: {
          if ("layout/activity_guide_report_creating_0".equals(tag)) {
            return new ActivityGuideReportCreatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_report_creating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESEARCHBUSINESS: {
          if ("layout/activity_guide_search_business_0".equals(tag)) {
            return new ActivityGuideSearchBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_search_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESEARCHRESULT: {
          if ("layout/activity_guide_search_result_0".equals(tag)) {
            return new ActivityGuideSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONCHOOSE: {
          if ("layout/activity_location_choose_0".equals(tag)) {
            return new ActivityLocationChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITORINGSEARCH: {
          if ("layout/activity_monitoring_search_0".equals(tag)) {
            return new ActivityMonitoringSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitoring_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANCREATING: {
          if ("layout/activity_plan_creating_0".equals(tag)) {
            return new ActivityPlanCreatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_creating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTDETAIL: {
          if ("layout/activity_project_detail_0".equals(tag)) {
            return new ActivityProjectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTREPORTDETAIL: {
          if ("layout/activity_project_report_detail_0".equals(tag)) {
            return new ActivityProjectReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHSET: {
          if ("layout/activity_push_set_0".equals(tag)) {
            return new ActivityPushSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEDETAIL: {
          if ("layout/activity_subscribe_detail_0".equals(tag)) {
            return new ActivitySubscribeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEINFO: {
          if ("layout/activity_subscribe_info_0".equals(tag)) {
            return new ActivitySubscribeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBESETTING: {
          if ("layout/activity_subscribe_setting_0".equals(tag)) {
            return new ActivitySubscribeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLYCOMPANY: {
          if ("layout/activity_supply_company_0".equals(tag)) {
            return new ActivitySupplyCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supply_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Dialog layouts use the same tag form as activities, "layout/" + name + "_0"; nothing in
        // this class distinguishes layout kinds beyond the name.
        case  LAYOUT_DIALOGCREATORPAY: {
          if ("layout/dialog_creator_pay_0".equals(tag)) {
            return new DialogCreatorPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_creator_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERALIZETIMEPICKER: {
          if ("layout/dialog_generalize_time_picker_0".equals(tag)) {
            return new DialogGeneralizeTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generalize_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEAD: {
          if ("layout/dialog_home_ad_0".equals(tag)) {
            return new DialogHomeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGERKEYWORD: {
          if ("layout/dialog_manager_keyword_0".equals(tag)) {
            return new DialogManagerKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manager_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYTYPE: {
          if ("layout/dialog_pay_type_0".equals(tag)) {
            return new DialogPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRICESELECT: {
          if ("layout/dialog_price_select_0".equals(tag)) {
            return new DialogPriceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGECOUPON: {
          if ("layout/dialog_recharge_coupon_0".equals(tag)) {
            return new DialogRechargeCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGECREATETOGETHER: {
          if ("layout/dialog_recharge_create_together_0".equals(tag)) {
            return new DialogRechargeCreateTogetherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_create_together is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPUSEAGREEMENT: {
          if ("layout/dialog_vip_use_agreement_0".equals(tag)) {
            return new DialogVipUseAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_use_agreement is invalid. Received: " + tag);
        }
        // Fragment layouts are matched in the same way; for example local number 47 requires the
        // tag "layout/fragment_analyse_0".
        case  LAYOUT_FRAGMENTANALYSE: {
          if ("layout/fragment_analyse_0".equals(tag)) {
            return new FragmentAnalyseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIDDINGINFO: {
          if ("layout/fragment_bidding_info_0".equals(tag)) {
            return new FragmentBiddingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bidding_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIDDINGREPORT: {
          if ("layout/fragment_bidding_report_0".equals(tag)) {
            return new FragmentBiddingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bidding_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLE: {
          if ("layout/fragment_circle_0".equals(tag)) {
            return new FragmentCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLEDIRECT: {
          if ("layout/fragment_circle_direct_0".equals(tag)) {
            return new FragmentCircleDirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_direct is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLESUPPLY: {
          if ("layout/fragment_circle_supply_0".equals(tag)) {
            return new FragmentCircleSupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_supply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRAST: {
          if ("layout/fragment_contrast_0".equals(tag)) {
            return new FragmentContrastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contrast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALIZE: {
          if ("layout/fragment_generalize_0".equals(tag)) {
            return new FragmentGeneralizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generalize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEADDKEYWORD: {
          if ("layout/fragment_guide_add_keyword_0".equals(tag)) {
            return new FragmentGuideAddKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_add_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITORING: {
          if ("layout/fragment_monitoring_0".equals(tag)) {
            return new FragmentMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBE: {
          if ("layout/fragment_subscribe_0".equals(tag)) {
            return new FragmentSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // First of the item layouts, local number 61; like every case here it accepts only the
        // "_0" tag and no other suffix.
        case  LAYOUT_ITEMADDSUBSCRIBEBIDTYPE: {
          if ("layout/item_add_subscribe_bid_type_0".equals(tag)) {
            return new ItemAddSubscribeBidTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_subscribe_bid_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANALYSEBAR: {
          if ("layout/item_analyse_bar_0".equals(tag)) {
            return new ItemAnalyseBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_analyse_bar is invalid. Received: " + tag);
        }
        // Worked example: for R.layout.item_bid_pdf the lookup gives 63 and the tag
        // "layout/item_bid_pdf_0" yields an ItemBidPdfBindingImpl, while a tag of
        // "layout/item_bid_pdf_1" throws with the message "The tag for item_bid_pdf is invalid.
        // Received: layout/item_bid_pdf_1".
        case  LAYOUT_ITEMBIDPDF: {
          if ("layout/item_bid_pdf_0".equals(tag)) {
            return new ItemBidPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bid_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIDDINGREPORTHISTORY: {
          if ("layout/item_bidding_report_history_0".equals(tag)) {
            return new ItemBiddingReportHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bidding_report_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIDDINGREPORTHISTORYCOMPANY: {
          if ("layout/item_bidding_report_history_company_0".equals(tag)) {
            return new ItemBiddingReportHistoryCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bidding_report_history_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIDDINGREPORTLIST: {
          if ("layout/item_bidding_report_list_0".equals(tag)) {
            return new ItemBiddingReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bidding_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIDDINGREPORTRIVAL: {
          if ("layout/item_bidding_report_rival_0".equals(tag)) {
            return new ItemBiddingReportRivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bidding_report_rival is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYERINFOBUGLE: {
          if ("layout/item_buyer_info_bugle_0".equals(tag)) {
            return new ItemBuyerInfoBugleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buyer_info_bugle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEDIRECT: {
          if ("layout/item_circle_direct_0".equals(tag)) {
            return new ItemCircleDirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_direct is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEINFOMATION: {
          if ("layout/item_circle_infomation_0".equals(tag)) {
            return new ItemCircleInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLESUPPLY: {
          if ("layout/item_circle_supply_0".equals(tag)) {
            return new ItemCircleSupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_supply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYBIDFORECAST: {
          if ("layout/item_company_bid_forecast_0".equals(tag)) {
            return new ItemCompanyBidForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_bid_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYENGINEER: {
          if ("layout/item_company_engineer_0".equals(tag)) {
            return new ItemCompanyEngineerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_engineer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYINFOLAST: {
          if ("layout/item_company_info_last_0".equals(tag)) {
            return new ItemCompanyInfoLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_info_last is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASTSEARCH: {
          if ("layout/item_fast_search_0".equals(tag)) {
            return new ItemFastSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fast_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALIZETIMEPICKER: {
          if ("layout/item_generalize_time_picker_0".equals(tag)) {
            return new ItemGeneralizeTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generalize_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEBETTERRECHARGEPRICE: {
          if ("layout/item_guide_better_recharge_price_0".equals(tag)) {
            return new ItemGuideBetterRechargePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_better_recharge_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEDATABIDDENUSER: {
          if ("layout/item_guide_data_bidden_user_0".equals(tag)) {
            return new ItemGuideDataBiddenUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_data_bidden_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEDATABIDDING: {
          if ("layout/item_guide_data_bidding_0".equals(tag)) {
            return new ItemGuideDataBiddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_data_bidding is invalid. Received: " + tag);
        }
        // The expected tag is the full layout name "item_guide_data_bidding_2" followed by "_0",
        // giving "..._2_0"; the "_2" is part of the name, and the trailing "_0" is the same suffix
        // every layout here uses.
        case  LAYOUT_ITEMGUIDEDATABIDDING2: {
          if ("layout/item_guide_data_bidding_2_0".equals(tag)) {
            return new ItemGuideDataBidding2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_data_bidding_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDENORMALCHOICE: {
          if ("layout/item_guide_normal_choice_0".equals(tag)) {
            return new ItemGuideNormalChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_normal_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEPROVINCECHOICE: {
          if ("layout/item_guide_province_choice_0".equals(tag)) {
            return new ItemGuideProvinceChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_province_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDERECHARGEPRICEHORIZON: {
          if ("layout/item_guide_recharge_price_horizon_0".equals(tag)) {
            return new ItemGuideRechargePriceHorizonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_recharge_price_horizon is invalid. Received: " + tag);
        }
        // As with the "_2" layout, the tag is the complete name plus "_0", so "horizon_231222_0"
        // is required and the plain horizon tag is rejected here.
        case  LAYOUT_ITEMGUIDERECHARGEPRICEHORIZON231222: {
          if ("layout/item_guide_recharge_price_horizon_231222_0".equals(tag)) {
            return new ItemGuideRechargePriceHorizon231222BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_recharge_price_horizon_231222 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDERECHARGEPRICEVERTICAL: {
          if ("layout/item_guide_recharge_price_vertical_0".equals(tag)) {
            return new ItemGuideRechargePriceVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_recharge_price_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEREGIONCHOICE: {
          if ("layout/item_guide_region_choice_0".equals(tag)) {
            return new ItemGuideRegionChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_region_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDESUGGESTKEYWORD: {
          if ("layout/item_guide_suggest_keyword_0".equals(tag)) {
            return new ItemGuideSuggestKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_suggest_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEAD: {
          if ("layout/item_home_ad_0".equals(tag)) {
            return new ItemHomeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBIDHEADER: {
          if ("layout/item_home_bid_header_0".equals(tag)) {
            return new ItemHomeBidHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_bid_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBIDDING: {
          if ("layout/item_home_bidding_0".equals(tag)) {
            return new ItemHomeBiddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_bidding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTSEARCH: {
          if ("layout/item_home_hot_search_0".equals(tag)) {
            return new ItemHomeHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICE: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new ItemInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORINGMINE: {
          if ("layout/item_monitoring_mine_0".equals(tag)) {
            return new ItemMonitoringMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitoring_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORINGSUGGESTION: {
          if ("layout/item_monitoring_suggestion_0".equals(tag)) {
            return new ItemMonitoringSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitoring_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDER: {
          if ("layout/item_my_order_0".equals(tag)) {
            return new ItemMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSUBSCRIBETITLE: {
          if ("layout/item_my_subscribe_title_0".equals(tag)) {
            return new ItemMySubscribeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_subscribe_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPCITY: {
          if ("layout/item_popup_city_0".equals(tag)) {
            return new ItemPopupCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPPROVINCE: {
          if ("layout/item_popup_province_0".equals(tag)) {
            return new ItemPopupProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPTIME: {
          if ("layout/item_popup_time_0".equals(tag)) {
            return new ItemPopupTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTCONTACTPERSON: {
          if ("layout/item_project_contact_person_0".equals(tag)) {
            return new ItemProjectContactPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_contact_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTREPORTINFO: {
          if ("layout/item_project_report_info_0".equals(tag)) {
            return new ItemProjectReportInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_report_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTRIVALCOMPANY: {
          if ("layout/item_project_rival_company_0".equals(tag)) {
            return new ItemProjectRivalCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_rival_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPRICE: {
          if ("layout/item_recharge_price_0".equals(tag)) {
            return new ItemRechargePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCOMPANY: {
          if ("layout/item_search_company_0".equals(tag)) {
            return new ItemSearchCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBESETTING: {
          if ("layout/item_subscribe_setting_0".equals(tag)) {
            return new ItemSubscribeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERFUNCTION: {
          if ("layout/item_user_function_0".equals(tag)) {
            return new ItemUserFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_function is invalid. Received: " + tag);
        }
        // Layouts whose names begin with "layout_" still get the "layout/" prefix in their tag,
        // giving the doubled "layout/layout_company_header_0".
        case  LAYOUT_LAYOUTCOMPANYHEADER: {
          if ("layout/layout_company_header_0".equals(tag)) {
            return new LayoutCompanyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYMINEMONITORING: {
          if ("layout/layout_empty_mine_monitoring_0".equals(tag)) {
            return new LayoutEmptyMineMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_mine_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDEREMPTY: {
          if ("layout/layout_order_empty_0".equals(tag)) {
            return new LayoutOrderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_empty is invalid. Received: " + tag);
        }
        // Popup cases start here, local numbers 111 to 115, with the same accept-or-throw
        // behaviour.
        case  LAYOUT_POPUPMODELSELECT: {
          if ("layout/popup_model_select_0".equals(tag)) {
            return new PopupModelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_model_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRICESELECT: {
          if ("layout/popup_price_select_0".equals(tag)) {
            return new PopupPriceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_price_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPREGIONSELECT: {
          if ("layout/popup_region_select_0".equals(tag)) {
            return new PopupRegionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_region_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTIMESELECT: {
          if ("layout/popup_time_select_0".equals(tag)) {
            return new PopupTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_time_select is invalid. Received: " + tag);
        }
        // Last case, local number 115; a new layout added later needs a case like this one,
        // matching its constant, its sparse-table entry and its tag-map entry.
        case  LAYOUT_POPUPTYPESELECT: {
          if ("layout/popup_type_select_0".equals(tag)) {
            return new PopupTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_type_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the sparse table; null tells the caller that this
    // mapper does not handle the layout, rather than signalling an error.
    return null;
  }

  /**
   * Multi-root overload that receives several root views for one layout; it uses the first view's
   * tag and the same sparse table as the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, which also guards the
    // views[0] access below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number lookup as the single-view overload, with 0 again meaning
    // the layout belongs to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is consulted; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first root has no tag is a hard
        // error.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for every layout known here and carrying a tag the method
      // falls through and returns null; none of the 115 layouts is bound through this overload.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for layouts outside the table and, because the switch above is empty, for
    // every tagged layout that is inside it.
    return null;
  }

  /**
   * Reverse lookup from a root view tag such as "layout/item_invoice_0" to the R.layout id it
   * belongs to, returning 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles null before touching the map, which also means the nested lookup class is not loaded
    // for null tags.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line triggers loading of InnerLayoutIdLookup and its static
    // block, so the 115-entry map is built once on demand rather than when this outer class is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map, turned into 0 here before unboxing; unboxing a null
    // Integer directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id back to its name using the one-entry table below, so only id 0
   * has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, and that null is passed straight back
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the library modules whose layouts this app may also inflate, so layouts
   * not found in this class's tables can still be bound through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call, capacity 5 matching the five
    // adds below, so a caller that keeps the result owns it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first; the remaining four belong to the library
    // modules named in the fully qualified class names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.normenex.lib.DataBinderMapperImpl());
    result.add(new com.brirarel.verify.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    // Exactly five mappers are returned, in the order they were added.
    return result;
  }

  /**
   * Holds the names of binding variable ids used by convertBrIdToString; as a nested static class
   * its table is built only when that method first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is mapped to "_all", the only binding variable id known to this class.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map for getLayoutId; keeping it in its own nested class delays
   * building the 115 string keys until the first non-null tag lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 115 matches the number of layouts; each key must be the exact tag string
     * that the corresponding switch case in getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Key format is "layout/" + layout file name + "_0" and the value is that layout's R.layout
      // id, the same id used as the key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_us_0", com.wellelor.bidding.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_subscribe_0", com.wellelor.bidding.R.layout.activity_add_subscribe);
      sKeys.put("layout/activity_apply_invoice_0", com.wellelor.bidding.R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_circle_information_detail_0", com.wellelor.bidding.R.layout.activity_circle_information_detail);
      sKeys.put("layout/activity_company_detail_0", com.wellelor.bidding.R.layout.activity_company_detail);
      sKeys.put("layout/activity_creator_apply_0", com.wellelor.bidding.R.layout.activity_creator_apply);
      sKeys.put("layout/activity_creator_pay_0", com.wellelor.bidding.R.layout.activity_creator_pay);
      sKeys.put("layout/activity_dialog_recharge_0", com.wellelor.bidding.R.layout.activity_dialog_recharge);
      sKeys.put("layout/activity_guide_better_recharge_0", com.wellelor.bidding.R.layout.activity_guide_better_recharge);
      sKeys.put("layout/activity_guide_bidding_report_0", com.wellelor.bidding.R.layout.activity_guide_bidding_report);
      sKeys.put("layout/activity_guide_business_recharge_0", com.wellelor.bidding.R.layout.activity_guide_business_recharge);
      sKeys.put("layout/activity_guide_confirm_0", com.wellelor.bidding.R.layout.activity_guide_confirm);
      sKeys.put("layout/activity_guide_data_0", com.wellelor.bidding.R.layout.activity_guide_data);
      sKeys.put("layout/activity_guide_first_0", com.wellelor.bidding.R.layout.activity_guide_first);
      // The "_b" in activity_guide_first_b comes before the "_0" suffix, giving a key distinct
      // from "layout/activity_guide_first_0" on the line above.
      sKeys.put("layout/activity_guide_first_b_0", com.wellelor.bidding.R.layout.activity_guide_first_b);
      sKeys.put("layout/activity_guide_jy_recharge_0", com.wellelor.bidding.R.layout.activity_guide_jy_recharge);
      sKeys.put("layout/activity_guide_recharge_0", com.wellelor.bidding.R.layout.activity_guide_recharge);
      sKeys.put("layout/activity_guide_report_creating_0", com.wellelor.bidding.R.layout.activity_guide_report_creating);
      sKeys.put("layout/activity_guide_search_business_0", com.wellelor.bidding.R.layout.activity_guide_search_business);
      sKeys.put("layout/activity_guide_search_result_0", com.wellelor.bidding.R.layout.activity_guide_search_result);
      sKeys.put("layout/activity_home_0", com.wellelor.bidding.R.layout.activity_home);
      sKeys.put("layout/activity_location_choose_0", com.wellelor.bidding.R.layout.activity_location_choose);
      sKeys.put("layout/activity_monitoring_search_0", com.wellelor.bidding.R.layout.activity_monitoring_search);
      sKeys.put("layout/activity_my_order_0", com.wellelor.bidding.R.layout.activity_my_order);
      sKeys.put("layout/activity_plan_creating_0", com.wellelor.bidding.R.layout.activity_plan_creating);
      sKeys.put("layout/activity_project_detail_0", com.wellelor.bidding.R.layout.activity_project_detail);
      sKeys.put("layout/activity_project_report_detail_0", com.wellelor.bidding.R.layout.activity_project_report_detail);
      sKeys.put("layout/activity_push_set_0", com.wellelor.bidding.R.layout.activity_push_set);
      sKeys.put("layout/activity_recharge_0", com.wellelor.bidding.R.layout.activity_recharge);
      sKeys.put("layout/activity_search_result_0", com.wellelor.bidding.R.layout.activity_search_result);
      sKeys.put("layout/activity_setting_0", com.wellelor.bidding.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.wellelor.bidding.R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_detail_0", com.wellelor.bidding.R.layout.activity_subscribe_detail);
      sKeys.put("layout/activity_subscribe_info_0", com.wellelor.bidding.R.layout.activity_subscribe_info);
      sKeys.put("layout/activity_subscribe_setting_0", com.wellelor.bidding.R.layout.activity_subscribe_setting);
      sKeys.put("layout/activity_supply_company_0", com.wellelor.bidding.R.layout.activity_supply_company);
      sKeys.put("layout/activity_user_info_0", com.wellelor.bidding.R.layout.activity_user_info);
      // Dialog tags start here and use the same "layout/" prefix as every other layout in this
      // map.
      sKeys.put("layout/dialog_creator_pay_0", com.wellelor.bidding.R.layout.dialog_creator_pay);
      sKeys.put("layout/dialog_generalize_time_picker_0", com.wellelor.bidding.R.layout.dialog_generalize_time_picker);
      sKeys.put("layout/dialog_home_ad_0", com.wellelor.bidding.R.layout.dialog_home_ad);
      sKeys.put("layout/dialog_manager_keyword_0", com.wellelor.bidding.R.layout.dialog_manager_keyword);
      sKeys.put("layout/dialog_pay_type_0", com.wellelor.bidding.R.layout.dialog_pay_type);
      sKeys.put("layout/dialog_price_select_0", com.wellelor.bidding.R.layout.dialog_price_select);
      sKeys.put("layout/dialog_recharge_coupon_0", com.wellelor.bidding.R.layout.dialog_recharge_coupon);
      sKeys.put("layout/dialog_recharge_create_together_0", com.wellelor.bidding.R.layout.dialog_recharge_create_together);
      sKeys.put("layout/dialog_vip_use_agreement_0", com.wellelor.bidding.R.layout.dialog_vip_use_agreement);
      // Fragment tags follow; for example "layout/fragment_home_0" maps to R.layout.fragment_home.
      sKeys.put("layout/fragment_analyse_0", com.wellelor.bidding.R.layout.fragment_analyse);
      sKeys.put("layout/fragment_bidding_info_0", com.wellelor.bidding.R.layout.fragment_bidding_info);
      sKeys.put("layout/fragment_bidding_report_0", com.wellelor.bidding.R.layout.fragment_bidding_report);
      sKeys.put("layout/fragment_circle_0", com.wellelor.bidding.R.layout.fragment_circle);
      sKeys.put("layout/fragment_circle_direct_0", com.wellelor.bidding.R.layout.fragment_circle_direct);
      sKeys.put("layout/fragment_circle_supply_0", com.wellelor.bidding.R.layout.fragment_circle_supply);
      sKeys.put("layout/fragment_contrast_0", com.wellelor.bidding.R.layout.fragment_contrast);
      sKeys.put("layout/fragment_generalize_0", com.wellelor.bidding.R.layout.fragment_generalize);
      sKeys.put("layout/fragment_guide_add_keyword_0", com.wellelor.bidding.R.layout.fragment_guide_add_keyword);
      sKeys.put("layout/fragment_home_0", com.wellelor.bidding.R.layout.fragment_home);
      sKeys.put("layout/fragment_monitoring_0", com.wellelor.bidding.R.layout.fragment_monitoring);
      sKeys.put("layout/fragment_search_0", com.wellelor.bidding.R.layout.fragment_search);
      sKeys.put("layout/fragment_subscribe_0", com.wellelor.bidding.R.layout.fragment_subscribe);
      sKeys.put("layout/fragment_user_0", com.wellelor.bidding.R.layout.fragment_user);
      // Item tags start here; a tag listed in a switch case but missing from this map would still
      // bind, but getLayoutId would return 0 for it.
      sKeys.put("layout/item_add_subscribe_bid_type_0", com.wellelor.bidding.R.layout.item_add_subscribe_bid_type);
      sKeys.put("layout/item_analyse_bar_0", com.wellelor.bidding.R.layout.item_analyse_bar);
      sKeys.put("layout/item_bid_pdf_0", com.wellelor.bidding.R.layout.item_bid_pdf);
      sKeys.put("layout/item_bidding_report_history_0", com.wellelor.bidding.R.layout.item_bidding_report_history);
      sKeys.put("layout/item_bidding_report_history_company_0", com.wellelor.bidding.R.layout.item_bidding_report_history_company);
      sKeys.put("layout/item_bidding_report_list_0", com.wellelor.bidding.R.layout.item_bidding_report_list);
      sKeys.put("layout/item_bidding_report_rival_0", com.wellelor.bidding.R.layout.item_bidding_report_rival);
      sKeys.put("layout/item_buyer_info_bugle_0", com.wellelor.bidding.R.layout.item_buyer_info_bugle);
      sKeys.put("layout/item_circle_direct_0", com.wellelor.bidding.R.layout.item_circle_direct);
      sKeys.put("layout/item_circle_infomation_0", com.wellelor.bidding.R.layout.item_circle_infomation);
      sKeys.put("layout/item_circle_supply_0", com.wellelor.bidding.R.layout.item_circle_supply);
      sKeys.put("layout/item_company_bid_forecast_0", com.wellelor.bidding.R.layout.item_company_bid_forecast);
      sKeys.put("layout/item_company_engineer_0", com.wellelor.bidding.R.layout.item_company_engineer);
      sKeys.put("layout/item_company_info_last_0", com.wellelor.bidding.R.layout.item_company_info_last);
      sKeys.put("layout/item_fast_search_0", com.wellelor.bidding.R.layout.item_fast_search);
      sKeys.put("layout/item_generalize_time_picker_0", com.wellelor.bidding.R.layout.item_generalize_time_picker);
      sKeys.put("layout/item_guide_better_recharge_price_0", com.wellelor.bidding.R.layout.item_guide_better_recharge_price);
      sKeys.put("layout/item_guide_data_bidden_user_0", com.wellelor.bidding.R.layout.item_guide_data_bidden_user);
      sKeys.put("layout/item_guide_data_bidding_0", com.wellelor.bidding.R.layout.item_guide_data_bidding);
      // The key "layout/item_guide_data_bidding_2_0" ends with the layout's own "_2" followed by
      // the common "_0", matching the string checked in the switch.
      sKeys.put("layout/item_guide_data_bidding_2_0", com.wellelor.bidding.R.layout.item_guide_data_bidding_2);
      sKeys.put("layout/item_guide_normal_choice_0", com.wellelor.bidding.R.layout.item_guide_normal_choice);
      sKeys.put("layout/item_guide_province_choice_0", com.wellelor.bidding.R.layout.item_guide_province_choice);
      sKeys.put("layout/item_guide_recharge_price_horizon_0", com.wellelor.bidding.R.layout.item_guide_recharge_price_horizon);
      // The key keeps the full name including "_231222" before the "_0", so it can never collide
      // with the plain horizon key on the line above.
      sKeys.put("layout/item_guide_recharge_price_horizon_231222_0", com.wellelor.bidding.R.layout.item_guide_recharge_price_horizon_231222);
      sKeys.put("layout/item_guide_recharge_price_vertical_0", com.wellelor.bidding.R.layout.item_guide_recharge_price_vertical);
      sKeys.put("layout/item_guide_region_choice_0", com.wellelor.bidding.R.layout.item_guide_region_choice);
      sKeys.put("layout/item_guide_suggest_keyword_0", com.wellelor.bidding.R.layout.item_guide_suggest_keyword);
      sKeys.put("layout/item_home_ad_0", com.wellelor.bidding.R.layout.item_home_ad);
      sKeys.put("layout/item_home_banner_0", com.wellelor.bidding.R.layout.item_home_banner);
      sKeys.put("layout/item_home_bid_header_0", com.wellelor.bidding.R.layout.item_home_bid_header);
      sKeys.put("layout/item_home_bidding_0", com.wellelor.bidding.R.layout.item_home_bidding);
      sKeys.put("layout/item_home_hot_search_0", com.wellelor.bidding.R.layout.item_home_hot_search);
      sKeys.put("layout/item_invoice_0", com.wellelor.bidding.R.layout.item_invoice);
      sKeys.put("layout/item_monitoring_mine_0", com.wellelor.bidding.R.layout.item_monitoring_mine);
      sKeys.put("layout/item_monitoring_suggestion_0", com.wellelor.bidding.R.layout.item_monitoring_suggestion);
      sKeys.put("layout/item_my_order_0", com.wellelor.bidding.R.layout.item_my_order);
      sKeys.put("layout/item_my_subscribe_title_0", com.wellelor.bidding.R.layout.item_my_subscribe_title);
      sKeys.put("layout/item_popup_city_0", com.wellelor.bidding.R.layout.item_popup_city);
      sKeys.put("layout/item_popup_province_0", com.wellelor.bidding.R.layout.item_popup_province);
      sKeys.put("layout/item_popup_time_0", com.wellelor.bidding.R.layout.item_popup_time);
      sKeys.put("layout/item_project_contact_person_0", com.wellelor.bidding.R.layout.item_project_contact_person);
      sKeys.put("layout/item_project_report_info_0", com.wellelor.bidding.R.layout.item_project_report_info);
      sKeys.put("layout/item_project_rival_company_0", com.wellelor.bidding.R.layout.item_project_rival_company);
      sKeys.put("layout/item_recharge_price_0", com.wellelor.bidding.R.layout.item_recharge_price);
      sKeys.put("layout/item_search_company_0", com.wellelor.bidding.R.layout.item_search_company);
      sKeys.put("layout/item_subscribe_setting_0", com.wellelor.bidding.R.layout.item_subscribe_setting);
      sKeys.put("layout/item_user_function_0", com.wellelor.bidding.R.layout.item_user_function);
      // Layouts named "layout_..." produce keys with the doubled "layout/layout_" prefix, the same
      // doubled form the matching switch cases compare against.
      sKeys.put("layout/layout_company_header_0", com.wellelor.bidding.R.layout.layout_company_header);
      sKeys.put("layout/layout_empty_mine_monitoring_0", com.wellelor.bidding.R.layout.layout_empty_mine_monitoring);
      sKeys.put("layout/layout_order_empty_0", com.wellelor.bidding.R.layout.layout_order_empty);
      // Popup tags close the map, again one key per popup layout.
      sKeys.put("layout/popup_model_select_0", com.wellelor.bidding.R.layout.popup_model_select);
      sKeys.put("layout/popup_price_select_0", com.wellelor.bidding.R.layout.popup_price_select);
      sKeys.put("layout/popup_region_select_0", com.wellelor.bidding.R.layout.popup_region_select);
      sKeys.put("layout/popup_time_select_0", com.wellelor.bidding.R.layout.popup_time_select);
      // After this last put the map holds 115 keys, one per local layout number, and it is only
      // read from then on.
      sKeys.put("layout/popup_type_select_0", com.wellelor.bidding.R.layout.popup_type_select);
    }
  }
}
