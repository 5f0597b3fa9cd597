package report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of report text. */
public final class ReportCharsets {
    public static final Charset charset = StandardCharsets.UTF_8;
}
