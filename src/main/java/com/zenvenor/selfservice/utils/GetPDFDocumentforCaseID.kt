package com.zenvenor.selfservice.utils

/*
* Query to get pdf document for case id
*/

class GetPDFDocumentforCaseID(caseID :String):Action(){
    /**
     * Stored as passed, so a blank case ID is not rejected here.
     */
    val caseID =caseID
}
