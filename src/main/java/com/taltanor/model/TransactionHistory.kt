/*
 * One history entry with a title, an Int status, and time and prices as strings.
 */
package com.taltanor.model

class TransactionHistory(var title:String,var transactionStatus:Int,var time:String,var prices:String){


}
