/*
 * Action subclass carrying platform, version, comment and rating strings.
 */
package com.zenvenor.selfservice.utils

class PostCustomFeedback(val platform :String, val version: String, val comment: String, val rating: String):Action() {


}
