/*
 * Gson type token that names the generic list type of the stored recent searches.
 */
package com.taltanor.db

import com.google.gson.reflect.TypeToken
import com.taltanor.model.chat.RecentSearches

import java.util.ArrayList

class RecentSearchesTypeToken: TypeToken<ArrayList<RecentSearches>>() {}
