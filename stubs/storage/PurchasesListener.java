/* Stand-in for DataStore's CorruptionHandler: gives replacement data for a corrupt file. */
package storage;

public interface PurchasesListener {
    Object onResponse(QueryParams exception) throws QueryParams;
}
