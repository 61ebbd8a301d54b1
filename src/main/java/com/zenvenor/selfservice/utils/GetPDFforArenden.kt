package com.zenvenor.selfservice.utils

/*
* Query to get pdf document for a letter id
*/

class GetPDFforArenden(letterId :String):Action(){
    /**
     * The letter id is kept verbatim, with no trimming or emptiness check.
     */
    val letterId =letterId
}
