/*
 * Maps five field names onto R.id entries whose names differ; for example, headerRes reads
 * R.id.list_item, so each value follows R rather than being fixed here.
 */
package app.resources;

public final class ViewResIds {

  public static final int headerRes = R.id.list_item;

  public static final int footerRes = R.id.wrap_places;

  public static final int listRes = R.id.recyclerView;

  public static final int actionSelectCountryFragmentSelf = R.id.actionSelectCountryFragmentSelf;

  public static final int toTransactionStatus = R.id.toTransactionStatus;

  private ViewResIds() {
    //no instance
  }
}
