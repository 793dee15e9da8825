/*
 * Maps recognized speech to one of a set of "new order, ..." sentences, or to null when nothing
 * matches. normalize cleans the text with cleanup, repairs misheard phrases, and removes a spoken
 * "new order" or "i decree" prefix. It then tries rules in a fixed order, and the first match
 * wins: explosion phrasing, block replacement phrasing, keyword rules for each effect, timed
 * statements, and finally a loose keyword fallback. The helper methods only reshape strings and
 * share no state.
 */
package net.galririx.crazy.compat.voice;

import java.util.Locale;

/**
 * Converts free speech recognition text into a "new order, ..." command sentence.
 *
 * Example:
 * "New older, gravity becomes lighter" -> "new order, gravity will become lighter"
 * "make doors explode" -> "new order, doors will explode"
 */
public class NewOrderVoiceCommandNormalizer {

    /**
     * Returns null for null, empty or unrecognized input, and otherwise a string starting "new
     * order, ". cleanup lowercases the text first, so every result is lowercase, including text
     * passed through from cleaned.
     */
    public static String normalize(String transcript) {
        if (transcript == null) return null;

        String cleaned = cleanup(transcript);
        if (cleaned.isEmpty()) return null;

        cleaned = fixCommonVoskMistakes(cleaned);

        String lower = cleaned.toLowerCase(Locale.ROOT);

        // The prefix and any comma, colon or semicolon after it are cut off; this matters because
        // cleanup keeps commas. For example, "new order, gravity up" becomes "gravity up". Text
        // without a prefix is matched as it stands.
        if (lower.startsWith("new order")) {
            cleaned = cleaned.substring("new order".length()).trim();
            cleaned = trimLeadingPunctuation(cleaned);
            lower = cleaned.toLowerCase(Locale.ROOT);
        } else if (lower.startsWith("new older")) {
            cleaned = cleaned.substring("new older".length()).trim();
            cleaned = trimLeadingPunctuation(cleaned);
            lower = cleaned.toLowerCase(Locale.ROOT);
        } else if (lower.startsWith("new border")) {
            cleaned = cleaned.substring("new border".length()).trim();
            cleaned = trimLeadingPunctuation(cleaned);
            lower = cleaned.toLowerCase(Locale.ROOT);
        } else if (lower.startsWith("new owner")) {
            cleaned = cleaned.substring("new owner".length()).trim();
            cleaned = trimLeadingPunctuation(cleaned);
            lower = cleaned.toLowerCase(Locale.ROOT);
        } else if (lower.startsWith("i decree")) {
            cleaned = cleaned.substring("i decree".length()).trim();
            cleaned = trimLeadingPunctuation(cleaned);
            lower = cleaned.toLowerCase(Locale.ROOT);
        }

        // Saying only the prefix leaves nothing to match, so null is returned.
        if (cleaned.isEmpty()) return null;

        // Explosion and replacement phrasing is tried before the keyword rules. For example, "make
        // the meteor explode" becomes "new order, meteor will explode" rather than the meteor
        // sentence.
        String explosion = normalizeExplosion(cleaned, lower);
        if (explosion != null) return explosion;

        String blockReplace = normalizeBlockReplacement(cleaned, lower);
        if (blockReplace != null) return blockReplace;

        // Lighter is tested before heavier, so a sentence containing both "up" and "down" gets
        // lighter. These are substring tests, so "light" also matches "lighter", and "up" matches
        // inside any word that contains it.
        if ((lower.contains("gravity") || lower.contains("weight")) &&
                (lower.contains("lighter") || lower.contains("light") || lower.contains("float") || lower.contains("up"))) {
            return "new order, gravity becomes lighter";
        }

        if ((lower.contains("gravity") || lower.contains("weight")) &&
                (lower.contains("heavier") || lower.contains("heavy") || lower.contains("crush") || lower.contains("down"))) {
            return "new order, gravity becomes heavier";
        }

        // The breathing, immortality, shield, ability and meteor rules each map many phrasings to
        // one fixed sentence.
        if (lower.contains("no one can breathe") || lower.contains("no one can breath") ||
                lower.contains("cannot breathe") || lower.contains("can't breathe") || lower.contains("cant breathe") ||
                lower.contains("suffocate") || lower.contains("suffocation") ||
                lower.contains("take away air") || lower.contains("remove air")) {
            return "new order, no one can breathe";
        }

        if (lower.contains("immortal") || lower.contains("invincible") || lower.contains("invulnerable") ||
                lower.contains("no damage") || lower.contains("cannot be hurt") || lower.contains("can't be hurt") || lower.contains("cant be hurt") ||
                lower.contains("make me immortal") || lower.contains("i cannot die") || lower.contains("i can't die") || lower.contains("i cant die")) {
            return "new order, i am immortal";
        }

        if (lower.contains("force field") || lower.contains("forcefield") || lower.contains("shield around me") ||
                lower.contains("barrier around me") || lower.contains("protect me") || lower.contains("make a shield")) {
            return "new order, force field";
        }

        if (lower.contains("disable abilities") || lower.contains("disable all abilities") ||
                lower.contains("no one can use abilities") || lower.contains("no one can use powers") ||
                lower.contains("everyone is powerless") || lower.contains("seal powers") ||
                lower.contains("seal all powers")) {
            return "new order, disable all abilities";
        }

        if (lower.contains("meteor") || lower.contains("summon meteor") || lower.contains("call meteor") ||
                lower.contains("falling star")) {
            return "new order, i summon a meteor";
        }

        // Each of the three air rules needs an air word plus an effect word, and they are checked
        // in the order heat, freeze, explode. "air explode" never gets here, because
        // normalizeExplosion already turns it into "new order, air will explode". The last rule is
        // therefore reached through "explosive" or "combust".
        if ((lower.contains("air") || lower.contains("atmosphere") || lower.contains("temperature")) &&
                (lower.contains("heat") || lower.contains("hot") || lower.contains("burn"))) {
            return "new order, the air will heat up";
        }

        if ((lower.contains("air") || lower.contains("atmosphere") || lower.contains("temperature")) &&
                (lower.contains("freeze") || lower.contains("cold") || lower.contains("freezing") || lower.contains("chill"))) {
            return "new order, the air will freeze";
        }

        if ((lower.contains("air") || lower.contains("atmosphere") || lower.contains("temperature")) &&
                (lower.contains("explode") || lower.contains("explosive") || lower.contains("combust"))) {
            return "new order, the air will explode";
        }

        // Matches only the exact word "freeze" or the listed phrases. "freeze the air" would
        // already have matched the air-freeze rule above.
        if (lower.equals("freeze") || lower.contains("freeze everyone") || lower.contains("freeze everything") ||
                lower.contains("make everything cold") || lower.contains("cold aura") || lower.contains("blizzard")) {
            return "new order, freeze";
        }

        if (lower.contains("laser") || lower.contains("light beam") || lower.contains("beam of light") ||
                lower.contains("prime laser")) {
            return "new order, laser";
        }

        // Both time rules need "time" somewhere in the text, and faster is tested before slower.
        if (lower.contains("time") && (lower.contains("faster") || lower.contains("speed up") || lower.contains("accelerate"))) {
            return "new order, time will speed up";
        }

        if (lower.contains("time") && (lower.contains("slower") || lower.contains("slow down") || lower.contains("decelerate") || lower.contains("slowed"))) {
            return "new order, time will slow down";
        }

        // Thunder is tested before rain and snow, so "storm with rain" yields the thunderstorm
        // sentence.
        if (lower.contains("thunder") || lower.contains("lightning") || lower.contains("storm") || lower.contains("thunderstorm")) {
            return "new order, thunderstorm";
        }

        // "terrain" is removed before searching for "rain". That way "warp the terrain" skips the
        // rain rule and reaches the battlefield rule.
        if (lower.replace("terrain", "").contains("rain") || lower.contains("raining") || lower.contains("make it rain")) {
            return "new order, rain";
        }

        if (lower.contains("snow") || lower.contains("snowy") || lower.contains("make it snow")) {
            return "new order, snow";
        }

        if (lower.contains("clear sky") || lower.contains("clear skies") || lower.contains("clear weather") || lower.contains("sunny")) {
            return "new order, clear";
        }

        if (lower.contains("wind") || lower.contains("windy")) {
            return "new order, windy";
        }

        if ((lower.contains("battlefield") || lower.contains("terrain") || lower.contains("ground") || lower.contains("field") || lower.contains("area")) &&
                (lower.contains("distort") || lower.contains("warp") || lower.contains("float") || lower.contains("rise") || lower.contains("break apart") || lower.contains("crater"))) {
            return "new order, the battlefield will distort";
        }

        // Timed statements pass through whole. For example, "i will be fast for 10 seconds"
        // becomes "new order, i will be fast for 10 seconds".
        if ((lower.contains("i will") || lower.contains(" will have ") || lower.contains(" will be "))
                && lower.contains(" for ")
                && lower.contains("second")) {
            return "new order, " + cleaned;
        }

        // As a last resort, the cleaned text passes through unchanged when it contains any keyword
        // listed in looksLikeDirectRule.
        if (looksLikeDirectRule(lower)) {
            return "new order, " + cleaned;
        }

        return null;
    }

    /**
     * Tries five explosion phrasings in order and returns on the first that yields a non-empty
     * target; a phrasing that leaves an empty target falls through to the next. For example,
     * "explode the door" gives "new order, door will explode" and "the creeper explodes" gives
     * "new order, creeper will explode". Offsets found in lower are applied to cleaned; both hold
     * the same lowercase text here, so they line up.
     */
    private static String normalizeExplosion(String cleaned, String lower) {
        // A sentence already in target form is kept word for word.
        if (lower.contains(" will explode")) {
            return "new order, " + cleaned;
        }

        if (lower.startsWith("make ") && lower.endsWith(" explode")) {
            String target = cleaned.substring("make ".length(), cleaned.length() - " explode".length()).trim();
            target = cleanTarget(target);
            if (!target.isEmpty()) return "new order, " + target + " will explode";
        }

        if (lower.startsWith("make ") && lower.endsWith(" explodes")) {
            String target = cleaned.substring("make ".length(), cleaned.length() - " explodes".length()).trim();
            target = cleanTarget(target);
            if (!target.isEmpty()) return "new order, " + target + " will explode";
        }

        if (lower.startsWith("explode ")) {
            String target = cleaned.substring("explode ".length()).trim();
            target = cleanTarget(target);
            if (!target.isEmpty()) return "new order, " + target + " will explode";
        }

        int idxExplodes = lower.indexOf(" explodes");
        // An index above 0 requires words before "explodes"; -1 means it is absent.
        if (idxExplodes > 0) {
            String target = cleaned.substring(0, idxExplodes).trim();
            target = cleanTarget(target);
            if (!target.isEmpty()) return "new order, " + target + " will explode";
        }

        int idxExplode = lower.indexOf(" explode");
        if (idxExplode > 0) {
            String target = cleaned.substring(0, idxExplode).trim();
            target = cleanTarget(target);
            if (!target.isEmpty()) return "new order, " + target + " will explode";
        }

        return null;
    }

    /**
     * Splits "X <phrase> Y" into "X will become Y" once stripBlockVerb has trimmed both sides. A
     * sentence already containing " will become " is kept as it is.
     */
    private static String normalizeBlockReplacement(String cleaned, String lower) {
        if (lower.contains(" will become ")) {
            return "new order, " + cleaned;
        }

        // The order matters: " turns into " must come before " into ". Otherwise "stone turns into
        // gold" would split into "stone turns" and "gold". With the current order, "turn dirt into
        // diamond" matches " into ", and the left side "turn dirt" is trimmed to "dirt".
        String[] phrases = new String[] {
                " turns into ",
                " turn into ",
                " into ",
                " becomes ",
                " become "
        };

        for (String phrase : phrases) {
            int idx = lower.indexOf(phrase);
            // Skips a phrase that is missing or has nothing before it. If a side ends up empty
            // after stripping, the loop also moves on to the next phrase.
            if (idx <= 0) continue;

            String left = cleaned.substring(0, idx).trim();
            String right = cleaned.substring(idx + phrase.length()).trim();

            left = stripBlockVerb(left);
            right = stripBlockVerb(right);

            if (!left.isEmpty() && !right.isEmpty()) {
                return "new order, " + left + " will become " + right;
            }
        }

        // " to " must come after the "turn " prefix, e.g. not in "turn to stone"
        if (lower.startsWith("turn ") && lower.indexOf(" to ") >= "turn ".length()) {
            // For example, "turn stone to gold" gives left "stone" and right "gold", so the result
            // is "new order, stone will become gold".
            int idx = lower.indexOf(" to ");
            String left = cleaned.substring("turn ".length(), idx).trim();
            String right = cleaned.substring(idx + " to ".length()).trim();

            left = stripBlockVerb(left);
            right = stripBlockVerb(right);

            if (!left.isEmpty() && !right.isEmpty()) {
                return "new order, " + left + " will become " + right;
            }
        }

        if (lower.startsWith("make ") && lower.contains(" become ")) {
            int idx = lower.indexOf(" become ");
            String left = cleaned.substring("make ".length(), idx).trim();
            String right = cleaned.substring(idx + " become ".length()).trim();

            left = stripBlockVerb(left);
            right = stripBlockVerb(right);

            if (!left.isEmpty() && !right.isEmpty()) {
                return "new order, " + left + " will become " + right;
            }
        }

        return null;
    }

    /**
     * These are plain substring tests, so a keyword inside a longer word also counts; for example,
     * "timer" contains "time".
     */
    private static boolean looksLikeDirectRule(String lower) {
        return lower.contains("no one can breathe") ||
                lower.contains("disable all abilities") ||
                lower.contains("force field") ||
                lower.contains("suffocation") ||
                lower.contains("gravity") ||
                lower.contains("time") ||
                lower.contains("weather") ||
                lower.contains("temperature") ||
                lower.contains("laser") ||
                lower.contains("meteor") ||
                lower.contains("immortal") ||
                lower.contains("invincible");
    }

    /**
     * Lowercases the text, drops quotes, apostrophes, periods, "!" and "?", and keeps commas.
     * Because apostrophes are removed, "can't" arrives as "cant". The loop repeats until no double
     * space is left, so "a    b" becomes "a b".
     */
    private static String cleanup(String transcript) {
        String s = transcript.trim().toLowerCase(Locale.ROOT);
        s = s.replace("\"", "");
        s = s.replace("'", "");
        s = s.replace(".", "");
        s = s.replace("!", "");
        s = s.replace("?", "");
        while (s.contains("  ")) {
            s = s.replace("  ", " ");
        }
        return s.trim();
    }

    /**
     * Each fix is a plain substring replacement applied anywhere in the text, not only at its
     * start.
     */
    private static String fixCommonVoskMistakes(String text) {
        String s = text.toLowerCase(Locale.ROOT).trim();

        s = s.replace("new older", "new order");
        s = s.replace("new border", "new order");
        s = s.replace("new owner", "new order");

        // Maps several misheard forms onto "marine grunt".
        s = s.replace("marine ground", "marine grunt");
        s = s.replace("marine grant", "marine grunt");
        s = s.replace("marine front", "marine grunt");
        s = s.replace("marina grunt", "marine grunt");
        s = s.replace("marines grunt", "marine grunt");

        // These replacements apply only to whole words. "explode is" is handled before
        // "explode it", and the latter only loses its "it".
        s = s.replaceAll("\\bx blows\\b", "explodes");
        s = s.replaceAll("\\bexplode is\\b", "explodes");
        s = s.replaceAll("\\bexplode it\\b", "explode");

        return s.trim();
    }

    /**
     * Strips repeated separators, so ", : gravity" becomes "gravity".
     */
    private static String trimLeadingPunctuation(String text) {
        String s = text.trim();
        while (!s.isEmpty() && (s.charAt(0) == ',' || s.charAt(0) == ':' || s.charAt(0) == ';')) {
            s = s.substring(1).trim();
        }
        return s;
    }

    /**
     * Removes at most one leading article, then a leading "target ". For example, "the target
     * zombie" becomes "zombie".
     */
    private static String cleanTarget(String target) {
        String s = target.trim();

        String lower = s.toLowerCase(Locale.ROOT);

        if (lower.startsWith("the ")) s = s.substring(4).trim();
        else if (lower.startsWith("a ")) s = s.substring(2).trim();
        else if (lower.startsWith("an ")) s = s.substring(3).trim();

        lower = s.toLowerCase(Locale.ROOT);

        if (lower.startsWith("target ")) {
            s = s.substring("target ".length()).trim();
        }

        return s.trim();
    }

    /**
     * Removes "turn ", then "make ", then at most one of "the ", "all " or "any ", in that order.
     * For example, "turn the stone" becomes "stone" and "make all sand" becomes "sand".
     */
    private static String stripBlockVerb(String text) {
        String s = text.trim();
        String lower = s.toLowerCase(Locale.ROOT);

        if (lower.startsWith("turn ")) {
            s = s.substring("turn ".length()).trim();
        }

        lower = s.toLowerCase(Locale.ROOT);
        if (lower.startsWith("make ")) {
            s = s.substring("make ".length()).trim();
        }

        lower = s.toLowerCase(Locale.ROOT);
        if (lower.startsWith("the ")) {
            s = s.substring("the ".length()).trim();
        } else if (lower.startsWith("all ")) {
            s = s.substring("all ".length()).trim();
        } else if (lower.startsWith("any ")) {
            s = s.substring("any ".length()).trim();
        }

        return s.trim();
    }
}
