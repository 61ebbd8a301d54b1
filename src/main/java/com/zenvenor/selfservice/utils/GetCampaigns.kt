package com.zenvenor.selfservice.utils

/*
* Campaign Actions
*/
object GetCampaigns : Action()
