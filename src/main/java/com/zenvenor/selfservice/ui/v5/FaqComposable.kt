/*
 * Builds the FAQ for the add-prepaid-card screen and passes it to the fragment's render helper,
 * together with the current register response from the view model. Each CollapsableSection pairs a
 * Swedish question with a list holding one answer string. The list reaches the renderer in the
 * same order as the add calls below. Because the function reads the view model state, a new
 * response recomposes it, and the whole list is then built again.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.runtime.Composable
import app.family.CollapsableSection
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.utils.AddPrepaidResponse

/**
 * The fragment instance is needed twice: once to look up its view model through the static
 * getViewModel helper, and once as the target of renderFromFragment.
 */
@Composable
fun FaqComposable(fragment: AddNewPrepaidCardFragment) {

    // This is a plain list with no remember, so every recomposition creates it anew. It holds only
    // constant text, so nothing is lost between passes.
    val items = mutableListOf<CollapsableSection>()

    // Each answer list has exactly one element. The multi-paragraph answers further down stay one
    // string and use "\n" for line breaks.
    items.add(
        CollapsableSection(
            "Vad innebär det att registrera ett kontantkort?",
            mutableListOf("Det innebär att du kopplar kontantkortet och dess simkortsnummer till ditt personnummer."))
    )

    // Lost registered card: a new SIM can be ordered with the same number, and any remaining
    // balance carries over.
    items.add(
        CollapsableSection(
            "Jag har tappat bort mitt registrerade kontantkort, vad gör jag?",
            mutableListOf("När det är registrerat på ditt personnummer kan du alltid beställa ett nytt simkort med samma mobilnummer. Finns det någon laddning kvar så följer den med. Du beställer ett nytt simkort på Mitt Norrvik.")
        ))
    items.add(
        CollapsableSection(
            "Varför måste jag registrera mitt kontantkort?",
            mutableListOf("Därför att Riksdagen har beslutat att mobiloperatörerna från 1 augusti 2022 behöver säkerställa vem kunden/användaren är och kontrollera dennes identitet innan\u202fett kontantkort kan börja användas. Om ditt kontantkort är aktiverat före 1 augusti 2022 har du till 31 januari 2023 på dig innan du behöver registrera det, därefter kan du inte längre ladda det om det fortfarande inte är registrerat. "))
    )

    items.add(
        CollapsableSection(
            "Jag har inte BankID, hur gör jag för att registrera kontantkortet då?",
            mutableListOf("Saknar du BankID kan du besöka en Vardelbutik eller ett ATG-ombud för att få hjälp. Du behöver ta med dig giltig ID-handling och skriva på ett avtal.\u200b"))
    )
    // The list of accepted documents is built by concatenation. The "\n" + "\n" pairs produce
    // blank lines, so everything renders as paragraphs within a single answer element.
    items.add(
        CollapsableSection(
            "Jag har inte svenskt personnummer, hur gör jag då för att registrera mitt kontantkort?",
            mutableListOf("Du kan få hjälp i en av Vardels butiker. Du behöver då antingen ha:\n" +
                    "\n" +
                    "Ha uppehållstillstånd\n" +
                    "Ha intyg över utlandsstudier i Sverige\n" +
                    "Ha intyg för arbete i Sverige\n" +
                    "Äga fastighet eller bostadsrätt i Sverige\n" +
                    "Vara turist med giltigt pass*\n" +
                    "Vara flykting med giltigt pass*\n" +
                    "Du behöver då ta med dig dokumentation på ovan, giltigt pass, och skriva på ett avtal.\n" +
                    "\n" +
                    "Kontantkortet kan inte vid ett senare tillfälle uppdateras till ett abonnemang."))
    )
    // The shortest answer, a single "Nej!", confirms that balance and price plan are unchanged.
    items.add(
        CollapsableSection(
            "Påverkar det här mitt saldo eller min prisplan?",
            mutableListOf("Nej!")))

    // Directory listing happens by default unless the number is set to secret. The next section
    // explains how to do that.
    items.add(
        CollapsableSection(
            "Hamnar namn och numret till kontantkortet hos Nummerupplysningsföretagen när jag registrerat kontantkortet?",
            mutableListOf("Ja, om du inte väljer att göra ditt nummer Hemligt. Det gör du inne på Mitt Norrvik.")
        ))

    // Secret number can be set under the settings page or through support.
    items.add(
        CollapsableSection(
            "Hur gör jag för att skaffa Hemligt nummer?",
            mutableListOf("Du kan klicka i hemligt nummer på Mitt Norrvik under inställningar och sedan bockar du i hemligt nummer. Alternativt kan du kontakta supporten så hjälper de dig.")
        ))

    // Two ways to find the card's own number: call or text someone, or log in once the card is
    // registered.
    items.add(
        CollapsableSection(
            "Jag vet inte vad jag har för nummer till mitt kontantkort, hur kan jag ta reda på det?",
            mutableListOf("Du kan skicka ett sms eller ringa ett samtal från ditt kontantkort så ser mottagaren ditt mobilnummer. Annars kan du logga in på Mitt Norrvik så står det där, när det är registrerat.")
        ))

    // Prepaid cards cannot be cancelled. They lapse after 12 months without use or top-up, then
    // pause for one month before the number is closed.
    items.add(
        CollapsableSection(
            "Jag har sagt upp mitt kontantkort, varför säger ni att jag har ett?",
            mutableListOf("Ett kontantkort kan inte sägas upp utan det gäller tillsvidare och upphör automatiskt om du inte använt eller laddat på kontantkortet under en sammanhängande period om 12 månader. När giltighetstiden tar slut pausas kontantkortet under en månad. Om du laddar kontantkortet under pausmånaden aktiveras kortet och fungerar som vanligt igen. Om du inte gör någonting under pausmånaden avslutas numret när pausmånaden är slut."
            )))

    // Last section: poor reception may come from a phone or SIM that lacks 4G support.
    items.add(
        CollapsableSection(
            "Jag har fått så dålig mottagning, vad kan ha hänt?",
            mutableListOf("Kolla att din mobil och/eller ditt simkort har stöd för 4G-nätet och inte bara 3G-nätet. 3G-nätet håller på att ersättas helt av 4G. Detta kan du läsa mer om här."))
    )

    // Null until the first register call. Reading the state here recomposes the screen when it changes.
    AddNewPrepaidCardFragment.renderFromFragment(
        fragment,
        AddNewPrepaidCardFragment.getViewModel(fragment).state.value as ApiResponseData<AddPrepaidResponse>?,
        items)
}
