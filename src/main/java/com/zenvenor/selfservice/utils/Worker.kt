/*
 * Holds the string and integer constants shared across the app: link strings under two URL
 * prefixes, key names under the FIREBASE_ prefix, page and tap event names, backend path
 * fragments, JSON field and status values, and a numeric mood scale. All of them sit in the
 * companion object as const val, so callers read Worker.NAME without an instance, and the compiler
 * copies each value into the calling code. There is no state and no required call order. The only
 * links between entries are textual: some values are prefixes of others, and several distinct
 * names carry identical values.
 */
package com.zenvenor.selfservice.utils

/**
 * Worker declares nothing outside its companion, so an instance of it exposes none of these
 * values.
 */
class Worker {
    /**
     * Only String and primitive types are allowed for const val. Each value is inlined at compile
     * time, so callers built against an older value keep it until they are recompiled.
     */
    companion object {
        /**
         * Three fixed identifiers written in the 36-character hyphenated UUID text form. Nothing
         * here parses them; they are plain strings and match only when the text is identical.
         */
        const val EASTER_EGG_SHAKE = "07fcc8b7-6259-4094-ab1c-017a2f7d65b7"
        const val EASTER_EGG_HIDDEN_BUTTON = "de56b963-4bde-42e3-ad95-335fdf682700"
        const val EASTER_EGG_LAUGHING_FACE = "e35030cd-35c7-4812-88b5-4f7ed5cc61f4"

        /**
         * Every DEEP_LINK_ value below begins with this scheme-less prefix. For example,
         * DEEP_LINK_URL_FORMAT + "overview" gives exactly DEEP_LINK_DASHBOARD.
         */
        const val DEEP_LINK_URL_FORMAT = "selfservice.example/"
        /**
         * Every OFFER_LINK_ and LINK_REGN_SURF_ value below begins with this custom-scheme prefix,
         * so startsWith(OFFER_URL_FORMAT) is true for each of them.
         */
        const val OFFER_URL_FORMAT = "selfservice://"


        /**
         * The value "BROADBAND" is also the value of JSON_INVOICE_SUBSCRIPTION_BROADBAND. An
         * equality test against either constant therefore gives the same result for the same
         * input.
         */
        const val CAMPAIGN_OFFER_BROADBAND = "BROADBAND"
        const val CAMPAIGN_OFFER_POSTPAID_UNLIMITED_SURF = "POSTPAID_UNLIMITED_SURF"


        /**
         * The path words differ from the OFFER_LINK_ family: "overview" against "dashboard",
         * "buy_data" against "buydata", and "addon" against "addons". Swapping the prefix alone
         * does not turn one family's link into the other's.
         */
        const val DEEP_LINK_DASHBOARD = "selfservice.example/overview"
        const val DEEP_LINK_BUY_DATA = "selfservice.example/buy_data"
        const val DEEP_LINK_ADDONS = "selfservice.example/addon"
        const val DEEP_LINK_USED_DATA = "selfservice.example/useddata"
        const val DEEP_LINK_SUPPORT = "selfservice.example/support"
        const val DEEP_LINK_INVOICE = "selfservice.example/invoices"
        const val DEEP_LINK_SETTINGS = "selfservice.example/settings"
        /**
         * These two paths extend DEEP_LINK_SETTINGS and DEEP_LINK_INVOICE. For example,
         * "selfservice.example/settings/gdpr".startsWith(DEEP_LINK_SETTINGS) is true, so any
         * prefix match has to test the longer path first to tell them apart.
         */
        const val DEEP_LINK_GDPR = "selfservice.example/settings/gdpr"
        const val DEEP_LINK_AUTOGIRO = "selfservice.example/invoices/order_autogiro"


        const val OFFER_LINK_DASHBOARD = "selfservice://dashboard"
        const val OFFER_LINK_BUY_DATA = "selfservice://buydata"
        const val OFFER_LINK_ADDONS = "selfservice://addons"
        const val OFFER_LINK_USED_DATA = "selfservice://useddata"
        const val OFFER_LINK_SUPPORT = "selfservice://support"
        const val OFFER_LINK_INVOICE = "selfservice://invoices"
        const val OFFER_LINK_WEB = "selfservice://web?site="
        const val OFFER_LINK_SUBSCRIPTION_DETAILS = "selfservice://subscriptiondetails"
        const val OFFER_LINK_USER_DETAILS = "selfservice://userdetails"

        const val LINK_REGN_SURF_ACTIVE = "selfservice://overview/rainsurf"
        const val LINK_REGN_SURF_INFO = "selfservice://overview/rainsurfinfo"

        /**
         * The key text is the value, not the constant's name. For example,
         * FIREBASE_ASK_REVIEW_ENABLE holds "askReview" and FIREBASE_CHART_ENABLED holds
         * "chatEnabled". Matching is case-sensitive and exact.
         */
        const val FIREBASE_TOPUP_ENABLED = "topupsEnabled"
        const val FIREBASE_APP_MINIMUM_VERSION = "appMinimumVersion"
        const val FIREBASE_ADD_PREPAID_ENABLE = "addPrepaidEnabled"
        const val FIREBASE_PREPAID_ENABLE = "prepaidEnabled"
        const val FIREBASE_INVOICE_ENABLE = "invoiceListEnabled"
        const val FIREBASE_SMART_REFILL_ENABLED = "smartRefillEnabled"
        const val FIREBASE_REFILL_HISTORY_ENABLED = "refillHistoryEnabled"
        const val FIREBASE_ASK_REVIEW_ENABLE = "askReview"
        const val FIREBASE_CHART_ENABLED = "chatEnabled"
        const val FIREBASE_FAQ = "faq"
        const val FIREBASE_OFFERS = "offers"
        const val FIREBASE_OFFERS_URLS = "offerUrls"
        const val FIREBASE_SUPPORT_ENABLED = "supportEnabled"
        const val FIREBASE_EASTER_EGG_ENABLED = "easterEggEnabled"
        const val FIREBASE_ANNOUNCEMENT = "announcement"
        const val FIREBASE_CONFIG = "config"
        /**
         * These announcement selectors are Strings, not Ints. An Int 0 never equals
         * FIREBASE_ANNOUNCEMENT_LOGIN; the number has to be turned into the text "0" first.
         */
        const val FIREBASE_ANNOUNCEMENT_LOGIN = "0"
        const val FIREBASE_ANNOUNCEMENT_DASHBOARD = "1"
        const val FIREBASE_ANNOUNCEMENT_SUPPORT = "2"


        /**
         * The event values mix styles: "RateUs" is CamelCase while most others are lower
         * snake_case. String equality is case-sensitive, so "rateus" does not match TAP_RATE_US.
         */
        const val TAP_RATE_US = "RateUs"
        const val TAP_RATE_US_ACCOUNT = "rating_from_account_playstore"
        const val TAP_RATE_US_ACCOUNT_CUSTOM = "rating_from_account_custom"
        const val TAP_LOGOUT = "logout_tap"
        const val TAP_RATE_US_TOPUP ="rating_from_topup"
        /**
         * The value ends in an underscore and reads as a prefix. For example, TAP_ORDER_BROADBAND
         * + "x" gives "tap_order_broadband_x", while INITIATE_ORDER_BROADBAND on the next line is
         * a complete name.
         */
        const val TAP_ORDER_BROADBAND ="tap_order_broadband_"
        const val INITIATE_ORDER_BROADBAND ="initiate_order_broadband"
        const val TAP_CUSTOM_FEEDBACK = "custom_feedback_rating"
        const val OVERVIEW_BUY_MORE_DATA = "overview_buy_data"
        const val OVERVIEW_CHANGE_SUBSCRIPTION_NOT_ALLOW = "overview_change_subscription_not_allow"
        const val TAP_RATE_US_CANCEL = "rate_us_cancel"
        const val NOTIFICATION_BLACK_WEEK_CAMPAIGN = "notification_black_week_campaign"
        const val TAP_BLACK_WEEK_CAMPAIGN = "tap_black_week_campaign"
        const val INVOICE_AUTOGIRO_CLICKED = "InvoiceAutogiroClicked"


        const val PAGE_HOME = "page_overview"
        const val PAGE_INVOICE = "page_invoices"
        const val PAGE_PROFILE_DETAILS_PREPAID = "page_subscription_details"
        const val PAGE_PROFILE_DETAILS_POSTPAID = "page_subscription_usage"
        const val PAGE_CHANGE_SUBSCRIPTION = "page_change_subscription"
        const val PAGE_CHANGE_SUBSCRIPTION_BROADBAND = "page_change_subscription_broadband"
        const val PAGE_SUPPORT = "page_support"
        const val SUPPORT_TICKET = "page_support_email"
        const val PAGE_ACCOUNT = "page_settings"
        const val PAGE_GDPR = "page_gdpr"
        const val PAGE_WELCOME = "page_new_customer"
        const val PAGE_TOPUP = "page_buy_data"
        const val DIALOG_IN_APP_UPDATE = "in_app_update"
        const val APP_UPDATE = "app_update_warning_update"
        const val APP_UPDATE_CANCEL = "app_update_warning_cancel"
        const val APP_FORCE_UPDATE = "app_update_force_update"
        /**
         * These two constants are named in lower case, unlike most of their neighbours. Their
         * values match their names character for character.
         */
        const val page_force_update = "page_force_update"
        const val page_optional_update = "page_optional_update"
        const val PAGE_ORDER_HISTORY = "page_order_history"
        const val PAGE_E_INVOICE_INFO = "page_e_invoice_info"
        const val PAGE_OVERVIEW_DETAILS = "page_overview_details"
        const val PAGE_COLLECT_EMAIL = "page_collect_email"
        const val OVERVIEW_EMPTY_SUBSCRIPTION = "overview_empty_subscription"
        const val PAGE_CHANGE_SUBSCRIPTION_CONFIRMATION = "page_change_subscription_confirmation"
        const val PAGE_CHANGE_SUBSCRIPTION_SUBMIT_ORDER = "page_change_subscription_submit_order"

        /**
         * The value is CamelCase, like TAP_RATE_US and INVOICE_AUTOGIRO_CLICKED, rather than the
         * snake_case used by the nearby page names.
         */
        const val CONFIRM_BUY_MORE_DATA = "ConfirmBuyMoreData"

        const val autogiro_ordered = "page_autogiro_order"

        const val apphop_checkout_error_page = "apphop_checkout_error_page"
        const val appshop_initiate_swish = "appshop_initiate_swish"
        const val appshop_checkout_confirmation_page = "appshop_checkout_confirmation_page"
        const val appshop_checkout_page = "appshop_checkout_page"


        const val tap_overview_appshop_offer_card = "tap_overview_appshop_offer_card"
        const val TAP_OVERVIEW_MINISHOP_PRODUCTS = "tap_overview_appshop_products"
        const val appshop_products_page = "appshop_products_page"
        const val appshop_product_detail_page = "appshop_product_detail_page"
        const val appshop_checkout_change_item = "appshop_checkout_change_item"

        const val appshop_checkout_success = "appshop_checkout_success"

        const val buyback_found_device = "buyback_found_device"
        const val buyback_open_web = "buyback_open_web"
        const val buyback_open_web_complete = "buyback_open_web_complete"
        const val buyback_recommendation_open = "buyback_recommendation_open"
        const val buyback_select_condition = "buyback_select_condition"


        /**
         * These two values are Swedish display text with spaces and a non-ASCII character, not
         * snake_case identifiers. LANGUAGE_SWEDISH further down holds the "sv" language code.
         */
        const val ocr_copy = "Kopiera OCR"
        const val ocr_copied = "OCR är kopierad"
        const val prepaid_registered = "page_prepaid_register"

        const val DIALOG_ORDER_NEW_SIM = "page_sim_order"
        const val DIALOG_ORDER_NEW_E_SIM = "page_esim_order"
        const val CONFIRM_ORDER_NEW_SIM = "sim_card_ordered"
        const val CONFIRM_ORDER_NEW_E_SIM = "esim_ordered"

        const val TAP_CHANGE_LANGUAGE = "change_language"

        const val PAGE_RAIN_SURF_FAQ = "page_rainsurf_faq"
        const val PAGE_RAIN_SURF_INFO = "page_rainsurf_info"
        const val PAGE_RAIN_SURF_MORE_INFO = "page_rainsurf_more_info"
        const val RAIN_SURF_ERROR = "rainsurf_error"
        const val RAIN_SURF_SUCCESS = "rainsurf_success"
        const val RAIN_SURF_CLAIMED = "rainsurf_claimed"
        const val RAIN_SURF_NO_RAIN = "rainsurf_no_rain"



        /**
         * The name says TOPUP_DASHBOARD but the value is "site_open_refill". Anything matching on
         * it sees only the value.
         */
        const val PREPAID_TOPUP_DASHBOARD = "site_open_refill"

        const val POSTPAID_TOPUP_DASHBOARD = "button_postpaid_dashboard"
        const val POSTPAID_TOPUP_USAGE = "button_postpaid_usage"

        /**
         * These values are capitalised words ("Downgrade", "Upgrade"), so a lower-case "downgrade"
         * does not equal JSON_CHANGE_SUBSCRIPTION_DOWNGRADE.
         */
        const val JSON_CHANGE_SUBSCRIPTION_DOWNGRADE = "Downgrade"
        const val JSON_CHANGE_SUBSCRIPTION_UPGRADE = "Upgrade"

        const val EMAIL_UPDATE = "page_email_update"


        const val ALIAS_UPDATE = "page_alias_update"

        /**
         * Status codes are kept as text, with "general" alongside the numeric ones. An Int such as
         * 403 has to become "403" (403.toString()) before it can equal STATUS_CODE_403.
         */
        const val STATUS_CODE_GENERAL = "general"
        const val STATUS_CODE_403 = "403"
        const val STATUS_CODE_200 = "200"
        const val STATUS_CODE_201 = "201"
        const val STATUS_CODE_500 = "500"
        /**
         * Plain JSON section names: "data", "calls", "messages", "saldo" and "sms". Field-name
         * lookups are exact, so JSON_Message_SECTION matches "messages" and not "message".
         */
        const val JSON_DATA_SECTION = "data"
        const val JSON_CALL_SECTION = "calls"
        const val JSON_Message_SECTION = "messages"
        const val JSON_SALDO_SECTION = "saldo"
        const val JSON_SMS_SECTION = "sms"
        const val SUPPORT_MOOD_ANIMATION = "mood_animation"

        // Support mood levels
        const val MOOD_HAPPY = 0
        /**
         * The mood values run 0 to 6 without gaps, but MOOD_ULTRA_ULTRA_ANGRY is 8 and
         * MOOD_SHOW_EASTER_EGG is 10. No constant here is named for 7 or 9.
         */
        const val MOOD_LAUGH = 1
        const val MOOD_SEMI_HAPPY = 2
        const val MOOD_NEUTRAL = 3
        const val MOOD_SEMI_SAD = 4
        const val MOOD_ANGRY = 5
        const val MOOD_ULTRA_ANGRY = 6
        const val MOOD_ULTRA_ULTRA_ANGRY = 8
        /**
         * At 10, MOOD_SHOW_EASTER_EGG is the largest value in this scale. A numeric comparison
         * such as mood >= MOOD_ULTRA_ULTRA_ANGRY is true for both 8 and 10.
         */
        const val MOOD_SHOW_EASTER_EGG = 10



        /**
         * The broadband export and download names ("page_broadband_export_invoice",
         * "page_broadband_invoice_pdf") are separate values from the mobile ones, so each case has
         * its own event name.
         */
        const val EXPORT_BROADBAND_INVOICE = "page_broadband_export_invoice"
        const val EXPORT_INVOICE = "page_export_invoice"
        const val DOWNLOAD_INVOICE = "page_invoice_pdf"

        const val DOWNLOAD_ORDER_PDF = "page_order_pdf"
        const val PAGE_ORDER_HISTORY_DETAILS = "page_order_history_details"
        const val USERNAME_PASSWORD_LOGIN = "login_password"
        const val TAP_INVOICE_DETAILS  = "tap_invoice_detail"

        const val BANKID_LOGIN = "login_bank_id"
        const val BANKID_LOGIN_SUCCESS = "login_bank_id_success"
        const val BANKID_LOGIN_CANCEL = "login_bank_id_cancel"



        /**
         * Three environment names, "test", "app" and "master", are held as plain lower-case text.
         * The constant names are spelled ENVIROMENT and must be referenced as written.
         */
        const val ENVIROMENT_TEST = "test"
        const val ENVIROMENT_APP = "app"
        const val ENVIROMENT_MASTER = "master"


       const val  BLACK_WEEK_DIALOG = "black_week_dialog"

        /**
         * Each of these three names ends in its own suffix ("shake", "hidden_button", "support"),
         * giving three distinct values even though all share the "easter_egg_" start.
         */
        const val EASTER_EGG_API_CALLED_SHAKE = "easter_egg_shake"
        const val EASTER_EGG_API_CALLED_HIDDEN_BUTTON = "easter_egg_hidden_button"
        const val EASTER_EGG_API_CALLED_SUPPORT = "easter_egg_support"

        const val TAP_SELECT_DELIVERY_DATE_BROADBAND_DETAILS = "tap_select_delivery_date_broadband"
        const val TAP_CHANGE_BROADBAND_BROADBAND_DETAILS = "tap_change_broadband_broadband_details"
        const val TAP_APARTMENT_PICKER_BROADBAND_DETAILS = "tap_apartment_picker_broadband_details"
        const val TAP_CHANGE_INVOICE_ADDRESS_BROADBAND_DETAILS = "tap_change_invoice_address_broadband"
        const val TAP_DELETE_INVOICE_ADDRESS_BROADBAND_DETAILS = "tap_delete_invoice_address_broadband"

        const val TAP_LOGIN_BUY_NEW_BROADBAND = "tap_login_buy_new_broadband"
        const val TAP_OVERVIEW_BUY_NEW_BROADBAND = "tap_overview_buy_new_broadband"
        const val TAP_LOGIN_BUY_NEW_SUBSCRIPTION = "tap_login_buy_new_subscription"
        const val TAP_OVERVIEW_BUY_NEW_SUBSCRIPTION = "tap_overview_buy_new_subscription"
        const val TAP_RETAIL_FIND_NEAR_STORE = "tap_retail_find_near_store"
        const val TAP_RETAIL_GO_TO_LOGIN = "tap_retail_go_to_login"
        /**
         * Like TAP_ORDER_BROADBAND, this value ends in an underscore and is a prefix, while the
         * _NEW_NUMBER and _EXIST_NUMBER values two lines down are full names. Note that
         * "tap_retail_subscription_new_number".startsWith(TAP_RETAIL_SUBSCRIPTION) is true.
         */
        const val TAP_RETAIL_SUBSCRIPTION = "tap_retail_subscription_"
        const val TAP_RETAIL_NO_PERSONNUMMER = "tap_retail_no_personal_number"
        const val TAP_RETAIL_SUBSCRIPTION_NEW_NUMBER = "tap_retail_subscription_new_number"
        const val TAP_RETAIL_SUBSCRIPTION_EXIST_NUMBER = "tap_retail_subscription_exist_number"

        const val PAGE_RETAIL_SUBSCRIPTION = "page_retail_subscription"
        const val PAGE_RETAIL_SUBSCRIPTION_DETAIL = "page_retail_subscription_detail"
        const val PAGE_RETAIL_PURCHASE_SUMMERY = "page_retail_purchase_summary"
        const val PAGE_ORDER_BROADBAND = "page_order_broadband"
        const val PAGE_ORDER_BROADBAND_DETAILS= "page_order_broadband_details"
        const val PAGE_ORDER_BROADBAND_CONFIRMATION = "page_order_broadband_confirmation"
        const val PAGE_ORDER_BROADBAND_NOT_AVAILABLE="page_order_broadband_not_available"
        const val PAGE_BROADBAND_DETAILS ="page_broadband_details"
        const val DOWNLOAD_BROADBAND_INVOICE = "page_broadband_invoice_pdf"



        const val ORDER_BROADBAND_SUCCESS = "order_broadband_success"
        const val ORDER_BROADBAND_ERROR = "order_broadband_error"
        const val ORDER_BROADBAND_POTENTIAL_CUSTOMER = "order_broadband_potential_customer"


        const val INITIATE_RETAIL_PURCHASE_ERROR = "initiate_retail_purchase_error"
        const val INITIATE_RETAIL_PURCHASE_NEW_NUMBER = "initiate_retail_purchase_new_number"
        const val INITIATE_RETAIL_PURCHASE_EXIST_NUMBER = "initiate_retail_purchase_exist_number"

        const val RETAIL_ADDRESS_FETCHED = "retail_address_fetched"
        const val RETAIL_OTP_VERIFIED_SUCCESSFULLY = "retail_otp_verified_successfully"
        const val RETAIL_OTP_VERIFIED_WITH_ERROR = "retail_otp_verified_with_error"
        const val AVAILABLE_CHANGE_SUBSCRIPTION_ERROR = "available_change_subscription_error"
        const val AVAILABLE_CHANGE_SUBSCRIPTION_SUCCESS = "available_change_subscription_success"
        /**
         * The value is camelCase ("availableChangeSubscriptions"), unlike the snake_case event
         * names around it.
         */
        const val TAG_AVAILABLE_CHANGE_SUB="availableChangeSubscriptions"
        const val CHANGE_SUBSCRIPTION_SUBMIT_ERROR = "change_subscription_submit_error"
        const val CHANGE_SUBSCRIPTION_SUBMIT_SUCCESS = "change_subscription_submit_success"

        const val CHANGE_SUBSCRIPTION_BROADBAND_SUBMIT_ERROR = "change_subscription_broadband_submit_error"
        const val CHANGE_SUBSCRIPTION_BROADBAND_SUBMIT_SUCCESS = "change_subscription_broadband_submit_success"

        const val CHANGE_SUBSCRIPTION_FETCH_AVAILABLE_CHANGES_BROADBAND_SUCCESS= "change_subscription_fetch_available_changes_broadband_success"
        const val CHANGE_SUBSCRIPTION_FETCH_AVAILABLE_CHANGES_BROADBAND_ERROR ="change_subscription_fetch_available_changes_broadband_error"

        const val PAGE_RETAIL_SUBSCRIPTION_MORE_INFO = "page_retail_subscription_more_info"
        const val PAGE_RETAIL_SUBSCRIPTION_MORE_INFO_PRICE_ABROAD= "site_retail_more_info_price_abroad"
        const val PAGE_RETAIL_SUBSCRIPTION_MORE_INFO_COMPLETE_PRICE= "site_retail_more_info_complete_price"

        const val CAMPAIGN_CLAIMED = "unlimited_campaign_claimed"
        const val CAMPAIGN_ERROR= "unlimited_campaign_error"
        const val CAMPAIGN_SUCCESS = "unlimited_campaign_success"
        const val BLOCK_SIM = "sim_card_blocked"
        const val UNBLOCK_SIM = "sim_card_unblocked"


        /**
         * The two values differ only by the "AGORA_" start, so an exact comparison matches one or
         * the other but never both.
         */
        const val AGORA_ERROR_SIM_CARD_ALREADY_ORDERED = "AGORA_ERROR_SIM_CARD_ALREADY_ORDERED"
        const val ERROR_SIM_CARD_ALREADY_ORDERED = "ERROR_SIM_CARD_ALREADY_ORDERED"


        /**
         * Api Url
         */

        // Broad Band Campaign
        const val API_CAMPAIGN_CLAIMED = ".api/hbp/services/campaign-service/v1/campaigns"
        /**
         * API_CAMPAIGN_PRIZE holds the same path as API_CAMPAIGN_CLAIMED. The constant alone does
         * not tell the two apart, and editing one leaves the other unchanged.
         */
        const val API_CAMPAIGN_PRIZE = ".api/hbp/services/campaign-service/v1/campaigns"
        /**
         * This path starts with "/.api" while most others start with ".api". The same holds for
         * the three broadband order paths further down.
         */
        const val API_ORDER_BROADBAND_WITH_CAMPAIGN_V2 = "/.api/hbp/services/campaign-service/v2/offers/execute"


        // Easter Egg
        const val EASTER_EGG_STATUS_CODE_CAMPAIGN_NOT_FOUND = "1001"
        /**
         * Easter-egg result codes are text. "0" is success, and the others run from "1000" to
         * "1006".
         */
        const val EASTER_EGG_STATUS_CODE_CAMPAIGN_HAS_ENDED = "1002"
        const val EASTER_EGG_STATUS_CODE_PRIZE_ALREADY_AWARDED = "1003"
        const val EASTER_EGG_STATUS_CODE_ALL_REWARDS_AWARDED = "1005"
        const val EASTER_EGG_STATUS_CODE_SUCCESS = "0"
        const val EASTER_EGG_STATUS_CODE_EASTER_EGG_NOT_FOUND = "1004"
        const val EASTER_EGG_STATUS_CODE_PRIZE_NOT_AWARDED_INTERNAL_FAILURE = "1006"
        const val EASTER_EGG_STATUS_CODE_FALIURE = "1000"
        /**
         * "loading" sits among numeric codes. Because the set is compared as text, it fits beside
         * them, whereas "loading".toInt() would throw NumberFormatException.
         */
        const val EASTER_EGG_STATUS_CODE_LOADING = "loading"

        // Rain surf
        const val RAIN_SURF_STATUS_CODE_CAMPAIGN_NOT_FOUND = "1001"
        const val RAIN_SURF_STATUS_CODE_CAMPAIGN_HAS_ENDED = "1002"
        /**
         * Two codes, "1005" and "1003", are both named as already awarded here. In the easter-egg
         * set, "1005" is ALL_REWARDS_AWARDED and "1003" is PRIZE_ALREADY_AWARDED, so the same code
         * text carries different names depending on which set it is read against.
         */
        const val RAIN_SURF_STATUS_CODE_ALREADY_AWARDED = "1005"
        const val RAIN_SURF_STATUS_CODE_ALREADY_AWARDED_SECOND = "1003"
        const val RAIN_SURF_STATUS_CODE_NO_RAIN= "1009"
        const val RAIN_SURF_STATUS_CODE_SUCCESS = "0"
        const val RAIN_SURF_STATUS_CODE_FALIURE = "1000"

        const val API_EASTER_EGG=".api/hbp/services/campaign-service"

        /**
         * API_SUBSCRIPTION_SIM, API_SUBSCRIPTION, API_SUBSCRIPTION_TOP_UP,
         * API_SUBSCRIPTION_UPDATE_ALIAS, API_SUBSCRIPTION_ADDONS, API_SUBSCRIPTION_BUY_TOP_UP,
         * API_SUBSCRIPTION_DETAIL and API_SUBSCRIPTION_REGISTER_PREPAID all hold the same v2 path.
         * Changing one of them leaves the rest as they are.
         */
        const val API_SUBSCRIPTION_SIM=".api/hbp/services/mypages/subscriptions/v2"

        const val API_SUBSCRIPTION=".api/hbp/services/mypages/subscriptions/v2"

        const val API_SUBSCRIPTION_TOP_UP=".api/hbp/services/mypages/subscriptions/v2"
        /**
         * This entry and API_NEW_SUBSCRIPTION use the v4 subscriptions path, and
         * API_INITIATE_CHANGE_SUBSCRIPTION extends it with "/changeSubscriptionType".
         */
        const val API_GET_AVAILABLE_SUBSCRIPTION=".api/hbp/services/mypages/subscriptions/v4"
        const val API_SUBSCRIPTION_UPDATE_ALIAS=".api/hbp/services/mypages/subscriptions/v2"
        const val API_SEARCH_ADDRESS=".api/hbp/services/zenvenor-broadband-service/v1/address/search"
        const val API_SUBSCRIPTION_ADDONS=".api/hbp/services/mypages/subscriptions/v2"
        const val API_SUBSCRIPTION_BUY_TOP_UP = ".api/hbp/services/mypages/subscriptions/v2"
        const val API_SUBSCRIPTION_DETAIL = ".api/hbp/services/mypages/subscriptions/v2"
        // Campaign
        const val API_CAMPAIGNS = ".api/hbp/services/campaign-service/v1/campaigns/active"
        /**
         * API_CAMPAIGNS_V2 is the v2 campaigns path. The v1 entries above add "/active" or stop at
         * "/campaigns".
         */
        const val API_CAMPAIGNS_V2 = ".api/hbp/services/campaign-service/v2/campaigns"
        // Internet Order
        const val API_ORDER_BROADBAND = "/.api/hbp/services/zenvenor-broadband-service/v1/order/create"
        /**
         * The v2 order path differs from the v1 one only in its version segment, and both keep the
         * leading "/".
         */
        const val API_ORDER_BROADBAND_V2 = "/.api/hbp/services/zenvenor-broadband-service/v2/order/create"
        const val API_ORDER_BROADBAND_POTENTIAL_CUSTOMER = "/.api/hbp/services/zenvenor-broadband-service/v1/potential/customer/create"

        const val API_CONFIG = ".api/hbp/services/config-service/v1"
        /**
         * The trailing slash leaves room for a segment. For example, API_BROADBAND_CAMPAIGN + "x"
         * gives ".api/hbp/services/zenvenor-voucher-service/v1/campaign/x".
         */
        const val API_BROADBAND_CAMPAIGN =".api/hbp/services/zenvenor-voucher-service/v1/campaign/"

        const val API_EVALUTE_ADDRESS =".api/hbp/services/zenvenor-broadband-service/v1/evaluateAddress"
        const val API_SUBSCRIPTION_REGISTER_PREPAID = ".api/hbp/services/mypages/subscriptions/v2"
        const val API_INVOICES_PDF = ".api/hbp/services/mypages/invoices/v2"
        const val API_INVOICES_NEW = ".api/hbp/services/mypages/invoices/v3"
        /**
         * This path equals API_INVOICES_NEW + "/broadband", so it nests under the v3 invoices
         * path.
         */
        const val API_INVOICES_BORADBAND_PDF = ".api/hbp/services/mypages/invoices/v3/broadband"

        const val API_NEW_SUBSCRIPTION = ".api/hbp/services/mypages/subscriptions/v4"

        /**
         * This is a single bare segment, without the ".api/hbp/" start the other paths share.
         */
        const val API_ERRANDS_STATIC = "dam"


        const val API_ESIM = ".api/hbp/services/mypages/esim/v1/orderSim"
        const val API_ESIM_QRCODE = ".api/hbp/services/mypages/esim/v1/getQrCode"

        const val API_ERRANDS_CUSTOMER_DOCUMENT = ".api/hbp/services/mypages/customerdocuments/v2"

        const val API_ERRANDS_CUSTOMER_DOCUMENT_PDF = ".api/hbp/services/mypages/customerdocuments/v2"


        const val API_POST_INITIATE_SWISH = ".api/hbp/services/zenvenor-payment-service/v1/payment/initiate/swish"
        /**
         * The trailing slash means an identifier is appended. For example, API_SWISH_STATUS +
         * "abc" ends in ".../payment/status/swish/abc".
         */
        const val API_SWISH_STATUS = ".api/hbp/services/zenvenor-payment-service/v1/payment/status/swish/"


        // Dashboard
        const val USER_PREPAID="PrepaidSubscription"
        /**
         * The two subscription type values are CamelCase words, so they match only that exact
         * text.
         */
        const val USER_POSTPAID="PostpaidSubscription"

        /**
         * The Row_ values are short upper-case codes that differ from the constant names. For
         * example, Row_VPN holds "FREE", so only the value text takes part in any comparison.
         */
        const val Row_CMORE="CMORE"
        const val Row_HBCLOUD="HBC"
        const val Row_READ="READ"
        const val Row_SPOT="SPOT"
        const val Row_VPN="FREE"
        const val Row_STORYTEL="DRL"
        /**
         * Each ACTIVITY_ value ends in "_activity", which gives eight distinct lower-case names.
         */
        const val ACTIVITY_PROFILE="profile_activity"
        const val ACTIVITY_INVOICES="invoice_activity"
        const val ACTIVITY_PLAN="plan_activity"
        const val ACTIVITY_EXTRA_BUY="refill_activity"
        const val ACTIVITY_DATA="data_activity"
        const val ACTIVITY_ADDONS="addons_activity"
        const val ACTIVITY_ARENDEN="arenden_activity"
        const val ACTIVITY_SUPPORT="support_activity"
        /**
         * USERTYPE_ZENVENOR_EXTEND holds "LT". As with the Row_ codes, the value and not the name
         * is what compares.
         */
        const val USERTYPE_PRE="PRE"
        const val USERTYPE_POOLMEMBER="POOLMEMBER"
        const val USERTYPE_ZENVENOR_EXTEND="LT"

        const val LANGUAGE_SWEDISH = "sv"
        /**
         * The add-on names are built from three parts: state ("active", "deactive" or "update"),
         * then tier ("free" or "premium"), then "_addon".
         */
        const val ADDON_FREE_ACTIVE = "active_free_addon"
        const val ADDON_FREE_DEACTIVE = "deactive_free_addon"
        const val ADDON_PREMIUM_ACTIVE = "active_premium_addon"
        const val ADDON_PREMIUM_DEACTIVE = "deactive_premium_addon"
        const val ADDON_PREMIUM_UPDATE = "update_premium_addon"

        /**
         * The value ends in an underscore and reads as a prefix. For example, APP_THEME + "x"
         * gives "app_theme_x".
         */
        const val APP_THEME="app_theme_"
        const val BUY_MORE_DATA = "page_buy_data_purchase"

        //Api
        const val API_ACCOUNT_GET_PROFILE_DETAILS = ".api/hbp/services/mypages/account/v2/customer/legalinfo"
        const val API_ACCOUNT_IS_AUTHORIZE = ".api/hbp/services/mypages/account/v2/isLoggedIn"
        /**
         * This login path ends in "/", leaving a trailing segment open for whatever is appended.
         */
        const val API_ACCOUNT_LOGIN_PASSWORD = ".api/hbp/services/mypages/account/v2/login/"
        const val API_ACCOUNT_UPDATE_EMAIL = ".api/hbp/services/mypages/account/v2/update"

        const val API_SEND_FEEDBACK = ".api/hbp/services/zenvenor-customer-feedback-service/v1/feedback/create"
        /**
         * This path starts with "services/" and lacks the ".api/hbp/" start. The next constant
         * reaches support email through a different service path.
         */
        const val API_SUPPORT_SEND_CUSTOMER_EMAIL = "services/mypages/support/v2/email"
        const val API_SUPPORT_SEND_CUSTOMER_EMAIL_NEW = ".api/hbp/services/zenvenor-chat-service/v1/Post/Mail"

        const val API_BANKID_INITIATE=".api/hbp/services/bankid-service/v1/initiate"
        const val API_BANKID_LOGOUT=".api/hbp/services/mypages/bankid/v2/logOut"
        /**
         * API_BANKID_STATUS and API_BANKID_CANCEL hold the same base path. Neither constant, on
         * its own, separates the two operations.
         */
        const val API_BANKID_STATUS=".api/hbp/services/bankid-service/v1"
        const val API_BANKID_CANCEL=".api/hbp/services/bankid-service/v1"

        const val API_INITIATE_CHANGE_SUBSCRIPTION=".api/hbp/services/mypages/subscriptions/v4/changeSubscriptionType"

        const val API_GDPR_CONSENTS = ".api/hbp/services/mypages/gdpr/v2/consents"
        const val API_GDPR_OBJECTIONS = ".api/hbp/services/mypages/gdpr/v2/objections"
        const val API_GDPR_OPT_OUTS = ".api/hbp/services/mypages/gdpr/v2/opt-outs"
        const val API_GDPR_ERRANDS_CASES = ".api/hbp/services/mypages/gdpr/v2/cases"
        /**
         * The FILES and FILES_PDF constants hold the same GDPR v2 base path, just as
         * API_ERRANDS_CUSTOMER_DOCUMENT and its _PDF twin do.
         */
        const val API_GDPR_ERRANDS_CASES_FILES = ".api/hbp/services/mypages/gdpr/v2"
        const val API_GDPR_ERRANDS_CASES_FILES_PDF = ".api/hbp/services/mypages/gdpr/v2"

        // Json keys
        const val JSON_GDPR_OBJECTION_ANALYTICS = "li-trends-correlation-analytics"
        /**
         * These objection and contact keys are lower-case hyphenated identifiers that must match
         * exactly, including their "li-", "marketing-" and "consent-" starts.
         */
        const val JSON_GDPR_OBJECTION_SURVEY_SMS = "li-customer-care-survey"
        const val JSON_GDPR_OBJECTION_MARKETING_BASIC = "li-basic-marketing"
        /**
         * The three status values, APPROVED, DENIED and NOT_ANSWERED, are upper-case words
         * compared as text.
         */
        const val JSON_GDPR_STATUS_APPROVED = "APPROVED"
        const val JSON_GDPR_STATUS_DENIED = "DENIED"
        const val JSON_GDPR_STATUS_NOT_ANSWERED = "NOT_ANSWERED"
        const val JSON_GDPR_CONTACT_ME_MARKETING_SMS = "marketing-zenvenor-sms"
        const val JSON_GDPR_CONTACT_ME_MARKETING_EMAIL = "marketing-zenvenor-email"
        const val JSON_GDPR_CONTACT_ME_MARKETING_TELEMARKETING = "marketing-zenvenor-telemarketing"
        const val JSON_GDPR_ID_IMPROVEMENT = "consent-td-service-improvement"
        const val JSON_GDPR_ID_MARKETING = "consent-td-marketing"

        /**
         * The values are "PARTLY_PAID" and "UNPAID". The ONE and SIX in the constant names do not
         * appear in the text that is matched.
         */
        const val JSON_INVOICE_PAYMENT_STATUS_ONE = "PARTLY_PAID"
        const val JSON_INVOICE_PAYMENT_STATUS_SIX = "UNPAID"
        const val JSON_INVOICE_SUBSCRIPTION_BROADBAND = "BROADBAND"
        const val JSON_INVOICE_SUBSCRIPTION_MOBILE = "MOBILE"


        // SWISH
        const val SWISH_COMPLETED_PAYMENT="PAYMENT_BEING_HANDLED"
    }
}
