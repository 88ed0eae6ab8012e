package app.coverage;

/**
 * An empty type, passed as null to ActionNorneRoToPersonalContent.
 */
public class SafeArgsConstructorMarker {
}
