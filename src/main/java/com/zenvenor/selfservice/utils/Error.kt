/*
 * Enum of error kinds, each carrying an integer code in mValue; it has one constant.
 */
package com.zenvenor.selfservice.utils

 enum class  Error (val mValue:Int){
     NOT_AUTHORIZED(401);
}
