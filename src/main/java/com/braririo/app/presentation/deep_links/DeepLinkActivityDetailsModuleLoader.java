/*
 * Resolves an incoming URI string to a deep-link entry by checking it against a fixed list of URL
 * templates on five hosts. Every entry routes to DeepLinkManager as a class-type target. Templates
 * cover zero, one and two path segments, each with and without a trailing slash. parseUri scans
 * REGISTRY in list order and returns the first entry that matches, or null when none does.
 */
package com.braririo.app.presentation.deep_links;

import static com.airbnb.deeplinkdispatch.DeepLinkEntry.Type.CLASS;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkActivityDetailsModuleLoader implements Parser {
  /**
   * The list is unmodifiable, so callers can share REGISTRY without changing it. List order sets
   * match priority: the two-segment trailing-slash templates come first, then one-segment with
   * slash, two-segment without slash, the bare hosts, and last one-segment without slash. Adding a
   * template means placing it where its priority should fall and giving it the same
   * DeepLinkManager target as the rest.
   */
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
      new DeepLinkEntry("https://www.guide-one.example/{paramA}/{paramB}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-two.example/{paramA}/{paramB}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-three.example/{paramA}/{paramB}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-four.example/{paramA}/{paramB}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-five.example/{paramA}/{paramB}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-one.example/{paramA}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-two.example/{paramA}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-three.example/{paramA}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-four.example/{paramA}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-five.example/{paramA}/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-one.example/{paramA}/{paramB}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-two.example/{paramA}/{paramB}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-three.example/{paramA}/{paramB}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-four.example/{paramA}/{paramB}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-five.example/{paramA}/{paramB}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-one.example/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-one.example", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-two.example/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-two.example", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-three.example/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-three.example", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-four.example/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-four.example", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-five.example/", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-five.example", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-one.example/{paramA}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-two.example/{paramA}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-three.example/{paramA}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-four.example/{paramA}", CLASS, DeepLinkManager.class, null),
      new DeepLinkEntry("https://www.guide-five.example/{paramA}", CLASS, DeepLinkManager.class, null)
  ));

  @Override public DeepLinkEntry parseUri(String uri) {
    for (DeepLinkEntry entry : REGISTRY) {
      // Returns on the first match, so a later template that would also match is never reached.
      if (entry.matches(uri)){
        return entry;
      }
    }
    // Null means no template matched, and callers must handle that as an unrecognised link.
    return null;
  }
}
