package app.campaign

import app.broadband2.ContentSubscriptionsQuery
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentQueryParsingTest {

    @Test
    fun featureFlagsAreParsedFromTheContentResponse() {
        val json = """{"data":{"appConfig":{"__typename":"AppConfig","appShopEnabled":true,
            "swishPaymentEnabled":false,"familyMemberEnabled":true,"appTheming":"blackWeek","surfTag":"Ny"}}}"""
        val config = AppConfigQuery().parse(Buffer().writeUtf8(json)).data!!.appConfig

        assertEquals(true, config.appShopEnabled)
        assertEquals(false, config.swishPaymentEnabled)
        assertEquals(true, config.familyMemberEnabled)
        assertEquals("blackWeek", config.appTheming)
        assertEquals("Ny", config.surfTag)
        assertNull(config.pushNotifications)
    }

    @Test
    fun subscriptionPricesAreParsedFromTheContentResponse() {
        val json = """{"data":{"subscriptionsCollection":{"__typename":"SubscriptionsCollection","items":[
            {"__typename":"Subscriptions","title":"Fri Surf","typecode":"FRI20","price":299}]}}}"""
        val item = ContentSubscriptionsQuery.builder().build().parse(Buffer().writeUtf8(json)).data!!
            .subscriptionsCollection().items().single()

        assertEquals("Fri Surf", item.title())
        assertEquals("FRI20", item.typecode())
        assertEquals(299, item.price())
    }
}
