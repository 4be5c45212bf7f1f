/*
 * Declares an empty final class whose only member is the implicit default constructor.
 */
package com.albevo.orderinfo.di;

public final class OrderInformationDiMarker {
}
