/*
 * Forwards a partner ID and password to the string-flow API and returns its flow unchanged.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

class PartnerLoginRepository(val api:StringFlowProvider):StringQueryProvider {
   override fun fetchValue(partnerId:String, password:String):Flow<String>
   {
	  return api.observeString(partnerId,password)
   }
   }
