/*
 * Loads an ImageVector from an Android XML vector resource. Inside composition, vectorResource
 * remembers the result keyed on the id, resources, theme and configuration, so it reloads when any
 * of them changes. loadVector opens the resource's XML parser, and parseVector reads the root
 * element into a builder, then feeds each later element to that builder.
 */
package vectorres

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vectorxml.XmlAttributeReader
import vectorxml.isEndOfDocument
import vectorxml.readElement
import vectorxml.readRoot
import vectorxml.skipToStartTag

@Composable
fun ImageVector.Companion.vectorResource(
  id: Int,
): ImageVector {
  val context = LocalContext.current
  val resources = localResources()
  val theme = context.theme

  return remember(id, resources, theme, resources.configuration) {
    loadVector(theme, resources, id)
  }
}

@Throws(XmlPullParserException::class, IOException::class)
fun ImageVector.Companion.loadVector(
  theme: Resources.Theme?,
  res: Resources,
  id: Int,
): ImageVector {
  val value = TypedValue()

  // Resolving the TypedValue supplies changingConfigurations, which is returned alongside the
  // vector. skipToStartTag positions the parser at the root element before parsing begins.
  res.getValue(id, value, true)
  val parser = res.getXml(id)
  skipToStartTag(parser)

  return parseVector(theme, res, parser, value.changingConfigurations).imageVector
}

@Throws(XmlPullParserException::class, IOException::class)
fun parseVector(
  theme: Resources.Theme?,
  resources: Resources,
  parser: XmlResourceParser,
  changingConfigurations: Int,
): VectorCache.VectorResult {
  val attrs = Xml.asAttributeSet(parser)
  val reader = XmlAttributeReader(parser)
  val builder = readRoot(reader, resources, theme, attrs)
  var tagLevel = 0
  // readElement returns the updated tag depth, which is passed back in on the next pass, and
  // parser.next() advances the parser after each element.
  while (!isEndOfDocument(parser)) {
    tagLevel = readElement(reader, resources, attrs, theme, builder, tagLevel)
    parser.next()
  }
  return VectorCache.VectorResult(builder.build(), changingConfigurations)
}
