/*
 * Decodes one map feature from a tile stream and holds it as immutable data, apart from the
 * settable min and max zoom. read consumes fields in a fixed order: the part count and parts, a
 * labeled style value, outer then inner outlines, attributes, three bytes, an int of flags,
 * flag-dependent strings, an optional layer and an index list. It then hands these fields to the
 * constructor. Flag bits decide which optional fields are present in the stream, so the read order
 * must match the stream layout exactly. The getters expose the stored values, and estimateSize
 * adds up fixed and per-member byte estimates.
 */
package com.google.android.m4b.maps.shapes;

import static com.google.android.m4b.maps.shapes.FeatureUtils.hasFlag;
import static com.google.android.m4b.maps.shapes.FeatureUtils.sizeOf;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.encoding.MessageEncoder;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelSource.LabelSourceKind;
import com.google.android.m4b.maps.p.ExperimentFlags.TimeRange;
import com.google.android.m4b.maps.requests.proto.RangeRequest;
import com.google.android.m4b.maps.text.TextNormalizer;
import java.io.DataInput;

/**
 * A map feature read from tile data.
 */
public final class MapFeature implements ax {

  private final int version;

  private final String label;

  private final String description;

  private final int zoom;

  private final int flags;

  private final String text;

  private final Projection type;
  private final c bounds;

  private final LabelSource style;
  private final Part[] parts;
  private final Outline outerRings;
  private final Outline innerRings;
  private final Attributes.Attribute[] attributes;
  private final Metadata geometry;
  private final String title;

  private final int priority;
  private final int maxPriority;
  /**
   * Both stay -1 until setMinZoom or setMaxZoom is called; they are the only fields that change
   * after construction.
   */
  private float minZoom = -1.0f;
  private float maxZoom = -1.0f;

  private final Attributes.Attribute layer;

  private final int[] indices;

  /**
   * Creates a new Feature.
   */
  public MapFeature(int id, Projection type, c bounds, LabelSource style,
      Part[] parts, Outline outerRings,
      Outline innerRings, Attributes.Attribute[] attributes, String label,
      Metadata geometry, String title, int zoom, int priority,
      int maxPriority, int flags, String text, String description, Attributes.Attribute layer,
      int[] indices) {
    this.version = id;
    this.style = style;
    this.parts = parts;
    this.outerRings = outerRings;
    this.innerRings = innerRings;
    this.attributes = attributes;
    this.label = label;
    this.geometry = geometry;
    this.title = title;
    this.zoom = zoom;
    this.priority = priority;
    // Only a maxPriority of exactly -1 is replaced, by 30; every other value, including other
    // negatives, is kept as given.
    this.maxPriority = (maxPriority == -1) ? 30 : maxPriority;
    this.flags = flags;
    this.text = text;
    this.description = description;
    this.layer = layer;
    this.indices = indices;
    this.type = type;
    this.bounds = bounds;
  }

  /**
   * Creates a new Feature from an input  stream.
   */
  public static MapFeature read(DataInput in, TileHeader context, IdProvider idProvider) {
    // Any failure, including a checked IOException from DataInput, is rethrown unchanged through
    // sneakyThrow rather than wrapped.
    try {
      int partsCount = VarInt.read(in);
      Part[] parts = new Part[partsCount];
      Projection projection = context.getCoord();
      for (int i = 0; i < partsCount; i++) {
        parts[i] = Part.read(in, projection);
      }

      // Requires at least one part, since a zero count makes parts[0] throw. Bounds come only from
      // the first part's coordinate, or stay null when it has none.
      d firstPoint = parts[0].getCoord();
      c bounds;
      if (firstPoint == null) {
        bounds = null;
      } else {
        bounds = firstPoint.f();
      }

      LabeledValue styleData = LabeledValue.read(in, context);
      // Outer and inner outlines are read back to back and both receive styleData, so this order
      // is part of the stream layout.
      Outline outerRings = Outline.read(in, context, styleData);
      Outline innerRings = Outline.read(in, context, styleData);

      int attrCount = VarInt.read(in);
      Attributes.Attribute[] attributes = new Attributes.Attribute[attrCount];
      for (int i = 0; i < attrCount; i++) {
        attributes[i] = Attributes.Attribute.read(in);
      }

      // readByte sign-extends, so each of these three values ends up in the range -128..127.
      final int zoom = in.readByte();
      final int priority = in.readByte();
      final int maxPriority = in.readByte();
      final int flags = in.readInt();
      LabelSource labelStyle;
      // Bit 1 is tested first, so when bits 1 and 2 are both set only LabelSource.read runs. With
      // neither bit set, no bytes are consumed and the style is null.
      if (hasFlag(1, flags)) {
        labelStyle = LabelSource.read(in);
      } else if (hasFlag(2, flags)) {
        labelStyle = LabelSource.readAlt(in);
      } else {
        // default style
        labelStyle = null;
      }
      String label;
      if (hasFlag(32, flags)) {
        // Interning makes equal normalized labels across features share one String instance.
        label = TextNormalizer.normalize(in.readUTF()).intern();
      } else {
        label = null;
      }

      String title = null;
      if (hasFlag(64, flags)) {
        title = in.readUTF();
      }

      String description;
      if (hasFlag(128, flags)) {
        description = in.readUTF();
      } else {
        // Without an explicit description, the outer and inner ring texts are joined with a
        // newline only when both are non-empty: "A" and "B" give "A\nB", while "" and "B" give
        // "B".
        description = outerRings.getText();
        String inner = innerRings.getText();
        if (description.length() > 0 && inner.length() > 0) {
          description = String.valueOf(description) + '\n';
        }
        StringBuilder desc = new StringBuilder(description);
        desc = desc.append(inner);
        description = desc.toString();
      }

      Attributes.Attribute layer;
      // The layer is read only when the header flags equal 11 and bit 512 is set; otherwise no
      // bytes are consumed and NONE is used.
      if (context.getFlags() == 11) {
        if (hasFlag(512, flags)) {
          layer = Attributes.Attribute.read(in);
        } else {
          layer = Attributes.Attribute.NONE;
        }
      } else {
        layer = Attributes.Attribute.NONE;
      }

      int nIndices = VarInt.read(in);
      int[] indices = new int[nIndices];
      for (int i = 0; i < nIndices; i++) {
        indices[i] = VarInt.read(in);
      }

      // The id is drawn only after every field has been read, so a stream that fails partway
      // through a feature draws no id.
      final int id = idProvider.nextId();

      return new MapFeature(id, projection, bounds, labelStyle, parts, outerRings, innerRings,
          attributes, label, styleData.getValue(), styleData.getLabel(), zoom, priority,
          maxPriority, flags, title, description, layer, indices);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Projection getType() {
    return type;
  }

  public c getBounds() {
    return bounds;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public LabelSource getStyle() {
    return style;
  }

  /**
   * For a LabelSourceKind style, returns a RangeRequest encoded by MessageEncoder whose time range
   * carries the style's start and end. A null style or any other style gives "".
   */
  public String getStyleName() {
    if (style == null) {
      return "";
    }
    if (style instanceof LabelSourceKind) {
      LabelSourceKind range = (LabelSourceKind) style;
      return MessageEncoder
          .encode(RangeRequest.newBuilder().setTimeRange(
              TimeRange.newBuilder().setStart(range.getStart()).setEnd(range.getEnd()).build())
              .build());
    } else {
      return "";
    }
  }

  @Override
  public Metadata getGeometry() {
    return geometry;
  }

  @Override
  public int getZoom() {
    return zoom;
  }

  public int getPriority() {
    return priority;
  }

  public int getMaxPriority() {
    return maxPriority;
  }

  public float getMinZoom() {
    return minZoom;
  }

  public float getMaxZoom() {
    return maxZoom;
  }

  public void setMinZoom(float minZoom) {
    this.minZoom = minZoom;
  }

  public void setMaxZoom(float maxZoom) {
    this.maxZoom = maxZoom;
  }

  @Override
  public int[] getIndices() {
    return indices;
  }

  public Part[] getParts() {
    return parts;
  }

  public Outline getInnerRings() {
    return innerRings;
  }

  public Outline getOuterRings() {
    return outerRings;
  }

  public Attributes.Attribute[] getAttributes() {
    return attributes;
  }

  @Override
  public int getTypeCode() {
    return 7;
  }

  /**
   * Is the feature highlighted.
   */
  public boolean isHighlighted() {
    return hasFlag(16, flags);
  }

  /**
   * Is this feature a candidate for rendering.  A feature needs rendering if any
   * entry of its rings is hidden or has active metadata.
   *
   * @return whether this feature should be rendered.
   */
  public boolean needsRendering() {
    // Outer rings are scanned before inner ones, and the first entry that is hidden or carries
    // active metadata returns true. A null outline is skipped, and null metadata counts as
    // inactive.
    if (outerRings != null) {
      for (int i = 0; i < outerRings.size(); i++) {
        Outline.Entry ring = outerRings.getEntry(i);
        if (ring.isHidden()) {
          return true;
        }
        Metadata metadata = ring.getMetadata();
        if (metadata != null && metadata.isActive()) {
          return true;
        }
      }
    }

    // Any of the inner rings are either hidden or active?
    if (innerRings != null) {
      for (int i = 0; i < innerRings.size(); i++) {
        Outline.Entry ring = innerRings.getEntry(i);
        if (ring.isHidden()) {
          return true;
        }
        Metadata metadata = ring.getMetadata();
        if (metadata != null && metadata.isActive()) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public int getRank() {
    return priority;
  }

  @Override
  public int getExtent() {
    return estimateSize();
  }

  @Override
  public int estimateSize() {
    // Starts from a fixed 120 bytes and adds string sizes for description and label when present.
    // It also adds each part's own estimate, one fixed Attributes.Attribute estimate per
    // attribute, and sizeOf for the rings, style, geometry, title and text.
    int bytes = 120;

    if (description != null) {
      bytes += sizeOf(description);
    }
    if (label != null) {
      bytes += sizeOf(label);
    }

    int sizeOfParts = 0;
    if (parts != null) {
      for (Part part : parts) {
        sizeOfParts += part.estimateSize();
      }
    }
    int sizeOfAttributes = 0;
    if (attributes != null) {
      for (int i = 0, n = attributes.length; i < n; i++) {
        sizeOfAttributes += Attributes.Attribute.estimateSize();
      }
    }

    bytes += sizeOfParts + sizeOfAttributes + sizeOf(outerRings) + sizeOf(innerRings)
        + sizeOf(style) + sizeOf(geometry) + sizeOf(title) + sizeOf(text);

    return bytes;
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the original throwable propagates as is.
    // The RuntimeException return type only lets callers write throw sneakyThrow(t) to end a
    // method.
    throw (T) thrown;
  }
}
