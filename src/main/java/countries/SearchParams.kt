/*
 * Carries an enabled flag, page number, page size and search term.
 */
package countries

class SearchParams(val enabled : Boolean,
                   val page : Int,
                   val pageSize:Int,
                   val searchTerm:String
)
