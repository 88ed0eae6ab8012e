/*
 * Empty class with no fields, methods or declared constructor.
 */
package app.model;

public class Placeholder {
}
