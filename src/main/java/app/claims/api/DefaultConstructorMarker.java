package app.claims.api;

/**
 * Empty type taken as an extra constructor parameter. It carries no data.
 */
public class DefaultConstructorMarker {
}
