/*
 * Holds the app's shared constants in one object: preference file names and keys, HTTP header
 * names, cache identifiers, web and deep-link addresses, analytics event names, status and error
 * codes, and subscription names. The object has no behaviour and every member is read-only. Most
 * members are const val, so the compiler copies their values into each use site. Other code
 * compares incoming data with these strings and uses them as lookup keys, so the string values,
 * not the constant names, are what must stay stable.
 */
package com.zenvenor.selfservice.utils

/**
 * A Kotlin object is a single lazily created instance, but const members are compile-time
 * constants, so reading them never touches the instance.
 */
object AppConstants {
    const val applicationId: String = "com.zenvenor.selfservice"

    /**
     * Fallback values returned when a stored number or flag is absent; a real stored value equal
     * to one of these looks the same as a missing one to a caller comparing against it.
     */
    const val DEFAULT_NO_LONG: Long = -1
    const val DEFAULT_NO_BOOLEAN: Boolean = false
    const val DEFAULT_NO_FLOAT: Float = -1f
    const val DEFAULT_NO_INT: Int = -1

    /**
     * These strings name the preference files on disk; changing one makes the app read a
     * different, empty file instead of the data already saved under the old name.
     */
    const val userPreferencesFileName = "UserPreferencesV1"
    const val applicationPreferencesFileName = "ApplicationPreferencesV1"

    const val UNKNOWN_IMAGE = "unknown"
    const val MULTIPLE_BROADBAND_IMAGE = "multiple_broadband"
    const val MULTIPLE_SUB_IMAGE = "multiple_sub"

    //HTTP REST REPOSITORY
    const val contentHeaderKey = "Content-Type"
    const val contentHeaderValue = "application/json"
    const val appIDHeaderKey = "appid"
    const val languageHeaderKey = "Accept-Language"
    /**
     * Set-Cookie is a header the server sends in responses, while Cookie, the next key, is the
     * header a client puts on its requests, so one is read from replies and the other is written
     * on outgoing calls.
     */
    const val bankIDCookieHeaderKey = "Set-Cookie"
    const val sessionHeaderKey = "Cookie"

    const val LANGUAGE_CODE = "LANGUAGE_CODE"
    /**
     * Two-letter ISO 639-1 language codes, suited to the Accept-Language header declared above.
     */
    const val LANGUAGE_CODE_SWEDISH = "sv"
    const val LANGUAGE_CODE_ENGLISH = "en"

    //SWISH
    const val swishPackageName = "se.bankgirot.swish"

    //URL LINKS
    const val PREPAID_KONTANTKORT_URL = "https://shop.operator.example/kontantkort"
    const val PREPAID_TOPUP_URL = "https://www.operator.example/ladda#start"
    const val zenvenorWebshopUrl: String = "https://shop.operator.example/tillbehor"
    const val zenvenorMobileShopUrl: String = "https://shop.operator.example/mobiltelefoner"
    const val zenvenorRefillUrl: String = "https://www.operator.example/ladda"
    const val zenvenorTermsAndConditionUrl: String = "https://www.operator.example/villkor-och-prislistor"
    const val zenvenorRecyclePhoneUrl: String = "https://www.operator.example/om-operatoren/dumpa-din-lur"


    //ERROR NAMES
    const val error = "Error"

    //ORDER HISTORY DETAILS
    const val ORDER_HISTORY_DETAILS = "ORDER_HISTORY_DETAILS"


    // Bank ID
    const val BANK_ID_LOGIN = "BANK_ID"
    /**
     * Used as a preference key whose stored value says whether the current session came from a
     * BankID login.
     */
    const val IS_LOGGED_IN_WITH_BANK_ID = "IS_LOGGED_IN_WITH_BANK_ID"

    //CACHE IDS
    const val CACHE_SEARCH_ADDRESS = "CACHE_SEARCH_ADDRESS"
    const val CACHE_SELECTED_ADDRESS = "CACHE_SELECTED_ADDRESS"
    const val CACHE_AVAILABLE_SUBSCRIPTION_ROW = "CACHE_AVAILABLE_SUBSCRIPTION_ROW"
    /**
     * Cache identifiers are plain, case-sensitive strings; keys in different casing are different
     * entries, so a value must be reused exactly as written.
     */
    const val CACHE_CONTENTFUL_WELCOME_PERK = "cache_contentful_welcome_perk"
    const val CACHE_BOOL_PUSH_CONSENT = "cache_push_bool_consent"


    const val CACHE_USER_DETAIL = "cache_user_detail"
    const val CACHE_INVOICES = "cache_invoices"
    const val CACHE_LIST_UNLIMITED_CLAIMED_CAMPAIGNS = "listUnlimitedClaimedCampaigns"
    const val CACHE_CHANGE_SUBSCRIPTIONS_CAMPAIGN = "cache_change_subscriptions_campaign"
    const val CACHE_ORDER_HISTORY = "cache_history"
    const val CACHE_ORDER_HISTORY_DOCUMENTS = "cache_history_documents"
    const val CACHE_FAMILY_CUSTOM_OBJECT = "cache_family_custom_object"
    const val CACHE_FAMILY_ALLOWED_SUB = "cache_family_allowed_sub"
    const val CACHE_SUBSCRIPTION_ROW = "cache_subscription_row"
    const val CACHE_SUBSCRIPTIONS = "cache_subscriptions"
    const val CACHE_SUBSCRIPTIONS_V5 = "cache_subscriptions_v5"
    const val CACHE_MINISHOP_PRODUCTS = "cache_minishop_products"
    const val CACHE_MINISHOP_PRODUCT = "cache_minishop_product"

    const val CACHE_ADDON = "cache_addon"
    const val CACHE_GDPR_CONSENTS = "cache_gdpr_consents"
    const val CACHE_GDPR_OPTOUTS = "cache_gdpr_optouts"
    const val CACHE_GDPR_OBJECTIONS = "cache_gdpr_objections"
    const val CACHE_BROADBAND_SUBSCRIPTIONS = "CACHE_BROADBAND_SUBSCRIPTIONS"
    const val CACHE_CONTENTFUL_BROADBAND_SUBSCRIPTIONS =
        "CACHE_CONTENTFUL_BROADBAND_SUBSCRIPTIONS"
    const val CACHE_BROADBAND_SUBSCRIPTION_ROW = "CACHE_BROADBAND_SUBSCRIPTION_ROW"
    const val CACHE_CONTENTFUL_ERROR = "CACHE_CONTENTFUL_ERROR"
    const val CACHE_CONTENTFUL_SUBSCRIPTIONS = "CACHE_CONTENTFUL_SUBSCRIPTIONS"
    /**
     * Only the string value is used as the key, and it is spelled differently from the constant
     * name; changing the value would leave entries cached under the old spelling unreachable.
     */
    const val CACHE_LOAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS =
        "CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS"

    const val CACHE_CONTENTFUL_CHANGE_MOBILE_CONTENT = "cache_contentful_change_mobile_content"
    const val CACHE_CONTENTFUL_APP_CONFIG = "cache_contentful_app_config"
    const val CACHE_CONTENTFUL_APP_CONTENT = "cache_contentful_app_content"
    const val CACHE_CONTENTFUL_APP_REFERRAL = "cache_contentful_app_referral"
    const val CACHE_CONTENTFUL_CIAM_LOGIN_CONTENTS = "cache_contentful_ciam_login_contents"
    const val CACHE_CONTENTFUL_MOBILE_HERO = "cache_contentful_mobile_hero"
    const val CACHE_CONTENTFUL_APP_IMAGES = "cache_contentful_app_images"
    const val CACHE_CONTENTFUL_PREMIUM_ADDONS = "cache_contentful_premium_addons"
    const val CACHE_CONTENTFUL_CAMPAIGNS = "cache_contentful_campaigns"
    const val CACHE_CONTENTFUL_CAMPAIGN_FREE_SURF = "cache_contentful_campaign_free_surf"
    const val CACHE_CONTENTFUL_MINISHOP_PRODUCTS = "cache_contentful_minishop_products"
    const val CACHE_USER_LEGAL_ADDRESS = "CACHE_USER_LEGAL_ADDRESS"
    const val CACHE_UNLIMITED_SURF_CAMPAIGN = "unlimitedSurfCampaign"
    const val CACHE_CAMPAIGN_V1 = "cache_campaign_v1"
    const val CACHE_CAMPAIGN_V2 = "cache_campaign_v2"
    const val CACHE_CAMPAIGN_FREE_TOPUP = "FREE_TOPUP"
    const val POSTPAID_UPGRADE_CAMPAIGN = "POSTPAID_UPGRADE_CAMPAIGN"

    const val CACHE_CAMPAIGN_HAT = "cache_campaign_hat"
    const val CACHE_CONTENTFUL_PUSH_NOTIFICATION = "cache_contentful_push_notification"
    const val CACHE_CONTENTFUL_TOP_UP_CONTENT = "cache_contentful_top_up_content"


    const val CACHE_RETAIL_PRODUCT = "cache_retail_product"
    const val CACHE_LIST_SHORT_TERM_BROADBAND_PRODUCTS = "CACHE_LIST_SHORT_TERM_BROADBAND_PRODUCTS"
    const val CACHE_LIST_BROADBAND_CAMPAIGNS = "CACHE_LIST_BROADBAND_CAMPAIGNS"
    const val CACHE_LIST_BROADBAND_PRODUCTS = "CACHE_LIST_BROADBAND_PRODUCTS"

    // LOGIN RESPONSE PREF
    const val LOGIN_STATUS_RESPONSE = "login_status_response"

    //PUSH NOTIFICATION ENUMS
    const val STATUS_CANCELLED = "Cancelled"
    const val STATUS_CLOSED = "Closed"
    const val STATUS_PENDING = "Pending"
    const val STATUS_NEW = "NEW"
    const val STATUS_PROCESSING = "Processing"
    const val STATUS_OPEN = "Open"

    const val NOTIFICATION_CLICK_ACTION = "click_action"
    /**
     * Notification targets carry no URI scheme, so they can only match a click_action value given
     * in this same form.
     */
    const val NOTIFICATION_NAVIGATE_INVOICE =
        "selfservice.example/invoice"

    const val NOTIFICATION_NAVIGATE_ERRANDS =
        "selfservice.example/errands"

    const val NOTIFICATION_NAVIGATE_SUPPORT =
        "selfservice.example/help"

    const val NOTIFICATION_NAVIGATE_SETTINGS =
        "selfservice.example/settings"

    // NOTIFICATION
    const val NOTIFICATION_PAYLOAD = "notification_payload"

    // FIREBASE TAGS
    const val TAG_CONTENTFUL_MINISHOP = "Appshop"
    /**
     * TAG_CONTENTFUL_UNL_CAMPAIGN and the next constant hold the same string, so anything keyed by
     * either one reaches the same entry.
     */
    const val TAG_CONTENTFUL_UNL_CAMPAIGN = "UNLCampaign"
    const val TAG_CONTENTFUL_UNL_PAGE_CAMPAIGN = "UNLCampaign"
    const val TAG_CONTENTFUL_UNL_DIALOG_CAMPAIGN = "UNLCampaignDialog"
    const val TAG_CONTENTFUL_NSWG_CAMPAIGN = "NSWGCampaign"
    const val TAG_CONTENTFUL_REFERRAL_CAMPAIGN = "ReferAFriend"
    const val TAG_CONTENTFUL_STATIC_CAMPAIGN = "StaticCampaign"
    const val TAG_CONTENTFUL_FREE_SURF_CAMPAIGN = "FreeSurfCampaign"
    const val TAG_CONTENTFUL_UNLIMITED_CAMPAIGN = "AndroidMessage"
    const val TAG_CONTENTFUL_EASTER_EGG_CAMPAIGN = "EasterEggCampaign"
    const val TAG_CONTENTFUL_UPGRADE_CAMPAIGN = "UpgradeCampaign"

    /**
     * Theme identifiers; the SHOW_CUSTOM_THEME preference key below is separate from these values.
     */
    const val THEME_REGULAR = "regular"
    const val THEME_BLACK_WEEK = "blackweek"

    //SHARED PREF THEME
    const val SHOW_CUSTOM_THEME = "show_custom_theme"

    //SHARED PREF FCM TOKEN
    const val FCM_TOKEN = "fcm_token"

    //SHARED PREF DEVICE ID
    const val DEVICE_ID = "device_id"

    //    SHARED PREF Firebase Event name Invoice Inforamtion
    const val invoiceCopyOcr = "invoice_copy_ocr"
    const val invoiceCopyPrice = "invoice_copy_price"

    /**
     * Kept as text with its hyphen so it can be shown or copied unchanged; it is not meant for
     * arithmetic.
     */
    const val BANKGIRO_NUMBER = "412-9987"

    //SHARED PREFERENCES BOOLEAN
    const val IS_PUSH_DIALOG_SHOWN = "is_push_dialog_shown"

    //NOTIFICATION CONSENT PROCESS ENUMS
    const val STARTED = "STARTED"
    const val COMPLETE = "COMPLETE"
    const val INITIALIZED = "INITIALIZED"
    const val PENDING = "PENDING"
    const val FAILURE = "FAILURE"
    const val IN_PROGRESS = "IN_PROGRESS"
    const val SUCCESS = "SUCCESS"


    //ACTION STRINGS
    const val LINK_VASFLOW = "mitthalebop://vasflow"
    const val LINK_CHANGESUBSCRIPTION = "mitthalebop://changesubscription"
    const val LINK_BROADBAND = "mitthalebop://bredband"
    const val RECOMMENDATION_BUYBACK = "mitthalebop://buyback"
    const val WELCOME_PERK = "mitthalebop://welcomeperkcamp"
    const val MITTHALEBOP = "mitthalebop://"

    //SUBSCRIPTION IDENTIFIERS
    const val SUBSCRIPTION_20 = "Zenvenor 20GB"
    const val SUBSCRIPTION_50 = "Zenvenor 50GB"
    const val SUBSCRIPTION_100 = "Zenvenor 100GB"
    const val SUBSCRIPTION_15 = "Zenvenor 15GB"
    const val SUBSCRIPTION_2 = "Zenvenor Mini"
    const val SUBSCRIPTION_2_GB = "Zenvenor 2GB"
    const val SUBSCRIPTION_6 = "Zenvenor 6GB"
    const val SUBSCRIPTION_30 = "Zenvenor 30GB"
    const val SUBSCRIPTION_60 = "Zenvenor 60GB"
    const val SUBSCRIPTION_5 = "Zenvenor 5GB"

    //NEW SUB IDS
    const val SUBSCRIPTION_STUDENT_60 = "Zenvenor Student 60GB"

    //BROADBAND SUBSCRIPTION IDENTIFIERS
    const val BROADBAND_SUBSCRIPTION_100 = "Zenvenor 100"
    const val BROADBAND_SUBSCRIPTION_250 = "Zenvenor 250"
    const val BROADBAND_SUBSCRIPTION_500 = "Zenvenor 500"
    const val BROADBAND_SUBSCRIPTION_1000 = "Zenvenor 1000"

    //PREPAID SUB IDENTIFIERS
    const val SUBSCRIPTION_PREPAID = "Zenvenor"
    const val SUBSCRIPTION_PREPAID_SECOND_ALIAS = "Zenvenor kontantkort"

    //TAG NAMES
    const val TAG_BUY_MORE_SURF = "BuyMoreSurf"
    const val TAG_CHANGE_MOBILE_SUBSCRIPTION = "ChangeMobileSubscription"
    const val TAG_FAMILY_SUBSCRIPTION = "FamilySubscription"
    const val TAG_INVOICE = "Invoices"
    const val TAG_SETTINGS = "Settings"
    const val TAG_SUBSCRIPTION_SETTINGS = "SubscriptionSettings"
    const val TAG_START_PAGE = "Startpage"
    const val TAG_ADD_NEW_PREPAID_CARD = "AddNewPrepaidCard"
    const val TAG_ADDONS = "Addons"

    //ADDONS
    const val ADDONS_PREMIUM = "Premium"
    const val ADDONS_TECHNICAL = "Technical"

    //DATA
    const val DATA_100 = "100 "
    const val DATA_200 = "200 "
    const val DATA_40 = "40 "

    //IDENTIFIERS
    const val EMAILS = "EMAILS"
    const val CIAM_LOGIN_SUCCESS = "ciam_login_success"
    const val CIAM_PASSWORD_LOGIN = "ciam_password_login"
    const val CIAM_BANKID_LOGIN = "ciam_bankid_login"

    const val CIAM_LOGIN_ERROR = "ciam_login_error"


    //USERTYPE
    const val USERTYPE_POOLMEMBER = "POOLMEMBER"
    /**
     * User type codes; POOLMEMBER, PRE and POST are compared as exact upper-case strings.
     */
    const val USERTYPE_PRE = "PRE"
    const val USERTYPE_POST = "POST"

    const val SHOULD_RELOAD_HOME_SCREEN = "SHOULD_RELOAD_HOME_SCREEN"

    const val SUBSCRIPTION_SURF = "Zenvenor Surfsim"

    const val SUBSCRIPTION_E_SIM = "Zenvenor Extend"


    // BUYBACK Specifications
    const val BUYBACK_GOOD_CONDITION = "C"
    const val BUYBACK_PERFECT_CONDITION = "B"
    const val BUYBACK_DAMAGED_CONDITION = "D"

    //OUTSTANDING TRANSACTION ENUM STATUS
    const val OUTSTANDING_TRANSACTION = "OUTSTANDING_TRANSACTION"
    const val USER_SIGN = "USER_SIGN"
    const val USER_CANCEL = "USER_CANCEL"


    const val REBATT_20 = 20

    /**
     * Error codes are held as strings even where they are digits, so a server value such as 1508
     * must be compared as text, not parsed to a number first.
     */
    const val Prepaid_notMatched = "ENGAGEMENT_ERROR"
    const val Prepaid_iccNotValid = "1508"
    const val Prepaid_underageError = "8003"
    const val Prepaid_alreadyRegistered = "ALREADY_IN_AHS"

    // FAMiLY SUBSCRiPTION
    val JSON_DATA_SECTION = "data"
    val JSON_CALL_SECTION = "calls"
    val JSON_SMS_SECTION = "sms"
    val JSON_SALDO_SECTION = "saldo"
    val JSON_Message_SECTION = "messages"

    // ANALYTICS
    //Referral
    const val referralPage = "varva_mitt_zenvenor"
    const val referralMainPage = "varva_invite_landing_page"
    const val referralError = "varva_error"

    const val referralCode = "varva_code"
    const val referralSendCode = "varva_send_code"


    // ANALYTICS Settings

    const val appVersion_Status_Active = "Active"
    const val appVersion_Status_Deprecated = "Deprecated"
    const val appVersion_Status_Retired = "Retired"


    //ANALYTICS zenvenorShop
    const val appShop_view_item = "view_item"
    const val appShop_add_to_cart = "add_to_cart"
    const val appShop_begin_checkout = "begin_checkout"
    /**
     * SEK is the ISO 4217 currency code, which analytics purchase events expect in that
     * three-letter form.
     */
    const val appShop_item_currency = "SEK"
    const val appShop_payment_method = "swish"
    const val appShop_shipping_method = "postnord"
    const val appShop_item_category = "shop"
    const val appShop_start_payment = "start_payment"
    const val appShop_purchase_success = "purchase_success"
    const val appShop_purchase_error = "purchase_error"

    // ANALYTICS Payment method
    const val PAYMENT_FORM_BANKGIRO = "BG"

    // SWISH ANALYTICS SUCCESS
    const val swishPaymentInitiateSuccess = "swish_payment_initiate_success"
    const val swishPaymentInitiateError = "swish_payment_initiate_failure"
    const val swishPaymentInitiate = "swish_payment_initiate"
    const val appShop_swish_number_error = "swish_number_error"
    const val swishPaymentCompleted = "swish_payment_status_success"
    const val swishPaymentError = "swish_payment_status_failure"
    /**
     * Unlike the Swish event names around it, this value is a numeric error code kept as a string.
     */
    const val appShop_swish_not_enrolled = "7002"


    //SPECIAL CARE
    const val EASTER_EGG_OVERVIEW_OFFERS = "easter_egg_overview_offers"
    const val EASTER_EGG_OVERVIEW_OFFERS_ERROR = "easter_egg_overview_error"
    const val EASTER_EGG_OVERVIEW_DETAILS_SUBSCRIPTION_ICON = "easter_egg_subscription_icon"
    const val EASTER_EGG_OVERVIEW_DETAILS_ERROR = "easter_egg_subscription_icon_error"
    const val EASTER_EGG_CAMPAIGN_HAS_ENDED = "easter_egg_campaign_ended"
    const val EASTER_EGG_ALREADY_AWARDED = "easter_egg_already_awarded"
    const val EASTER_EGG_CAMPAIGN_NOT_FOUND = "easter_egg_campaign_not_found"

    //PUSH NOTIFICATION CONSENT
    const val push_is_activated = "push_is_activated"
    const val push_info_page = "push_info_page"
    const val push_decline_press = "push_decline"
    const val push_accepted_press = "push_accepted"
    const val push_is_deactivated = "push_is_deactivated"
    const val push_is_activated_from_settings = "push_is_activated_from_settings"
    const val push_is_deactivated_from_settings = "push_is_deactivated_from_settings"

}
