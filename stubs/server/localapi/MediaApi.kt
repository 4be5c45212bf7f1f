// Stand-in (local API server): placeholder media. Every image URL the server hands out points here and
// gets a small solid-colour PNG (the colour follows the name, so different things look different).
package localapi

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

object MediaApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        routes.get("/img/{name}") { req -> Reply(200, png(req.param("name"), 16), "image/png") }
        routes.get("/video/{name}") { Reply(200, ByteArray(0), "video/mp4") }
    }

    fun png(name: String, size: Int): ByteArray {
        val h = name.hashCode()
        val rgb = intArrayOf(64 + (h and 0x7f), 64 + ((h shr 8) and 0x7f), 64 + ((h shr 16) and 0x7f))
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0)
            repeat(size) { rgb.forEach { c -> raw.write(c) } }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray()); deflater.finish()
        val buf = ByteArray(8192)
        val z = ByteArrayOutputStream()
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
        val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0) } }
        chunk(out, "IHDR", ihdr.toByteArray())
        chunk(out, "IDAT", z.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, body: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(body.size)
        val tb = type.toByteArray()
        d.write(tb); d.write(body)
        val crc = CRC32(); crc.update(tb); crc.update(body)
        d.writeInt(crc.value.toInt())
    }
}
