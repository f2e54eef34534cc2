/*
 * Base ASN.1 item holding one tag, one content byte array, typed getters and setters over that
 * content, and the decode and encode paths. Decoding runs readItem, then read, then the Asn1Action
 * from getAction, which is Asn1ItemAction's default unless a subclass supplies another. Encoding
 * writes the tag byte, the length bytes and the content into a KIOStream, or collects them in a
 * ByteArrayList. Getters treat null content as an error unless the item is optional, while toNull
 * keeps an empty item that is still written.
 */
package com.galvedor.asn1;

import com.galvedor.asn1.action.Asn1ItemAction;
import com.galvedor.utl.XCh;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class Asn1Item{

	static final boolean OPT_OPTION = true;
	static final int OPT_NOT_INIT = 0x00000001;
	int tag;

	public Asn1Item(int itemtag) {
		setTag(itemtag);
	}

	/**
	 * Set by setOption or setOpt; the getters then return null, or -1 from getContextAsInt, for
	 * missing content instead of throwing.
	 */
	boolean option = false;

	/**
	 * Null means no value, and such an item is written only after toNull.
	 */
	byte[] content = null;

	public int getTag() {
		return tag;
	}

	public byte[] getContent() {
		return content;
	}

	public int getLength() {
		if(content==null)return 0;
		return content.length;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setContent(byte[] content) {
		this.content=content;
	}

	public boolean checkTag(int ntag) {
		if (ntag == tag) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isOption() {
		return option;
	}

	/**
	 * Empty content gives 0, and more than 4 bytes cannot fit an int, so they are rejected.
	 */
	public int getContextAsInt() throws Asn1DecodeContextException {
		if (this.getContent() == null) {
			if (this.isOption())
				return -1;
			throw new Asn1DecodeContextException("无效的数据内容，getContextAsInt");
		}

		int len = getLength();
		if (len > 4) {
			throw new Asn1DecodeContextException("数据长度大于 int所标示的长度 : " + len);
		}
		int value = 0;
		// Combines up to four content bytes, most significant first; as in a DER INTEGER, only the
		// first byte carries the sign.
		for (int i = 0; i < len; i++) {
			value <<= 8;
			// Example: content FF 80 gives -1 from the signed first byte, then (-1 << 8) | 0x80 =
			// -128.
			value |= i == 0 ? this.getContent()[i] : this.getContent()[i] & 0xff;
		}
		return value;
	}

	public String getContextAsString() throws Asn1Exception {
		if (this.getContent() == null) {
			if (this.isOption())
				return null;
			throw new Asn1DecodeContextException("无效的数据内容，getContextAsString ");
		}
		// Decodes with the platform default charset, the same one setValue(String) encodes with.
		return new String(this.getContent());
	}

	public String getContextAsBinaryString() throws Asn1DecodeContextException {
		if (getContent() == null) {
			if (this.isOption())
				return null;
			throw new Asn1DecodeContextException(
					"无效的数据内容，getContextAsBinaryString");
		}
		return XCh.changedByteArrayToString(getContent());
	}

	/**
	 * 取得实际的返回值
	 * @return 数据没有设置，并且设置是可选项，返回null。
	 *         该项被设置，返回正确的返回值
	 * @throws Asn1DecodeContextException
	 */
	public Boolean getContextAsBeanlean() throws Asn1DecodeContextException {
		if(getContent()==null){
			if (this.isOption())
				return null;
			throw new Asn1DecodeContextException(
					"无效的数据内容，getContextAsBeanlean");	
		}
		int len=getContent().length;
		// Only a single content byte is a valid boolean, and any other length throws.
		if (len == 1) {
			// Any non-zero byte reads as true; DER writes TRUE as 0xFF.
			int value = this.getContent()[0];
			return new Boolean(value != 0);
		} else {
			throw new Asn1DecodeContextException(
					"无效的数据内容，getContextAsBeanlean");
		}
		
	}

	// 下面是赋值函数
	public void setValue(int value) {
		byte[] bval = XCh.int2ByteArray(value);
		setValue(bval.length, bval);
	}
	public void setValue(int value,int i) {
		byte[] bval = XCh.int2ByteArray(value,i);
		setValue(i, bval);
	}
	
	public void setInt(byte b) {
		byte[] bval = new byte[1];
		bval[0]=b;
		setValue(bval.length, bval);
	}

	/**
	 * The length argument is not used: the array itself becomes the content, so getLength is its
	 * length and later changes by the caller show up in it.
	 */
	public void setValue(int length, byte[] value) {
		setContent( value);
	}

	public void setValue(byte[] value) {
		setValue(value.length, value);
	}

	public void setOption() {
		this.option = true;
	}

	public void setHexStringValue(String string) throws InvalidValueException {
		byte[] value = XCh.HexString2ByteArray(string);
		setValue(value.length, value);
	}

	public void setValue(String value) throws UnsupportedEncodingException{
		setValue(value.getBytes());
	}

	// 下面是流交换函数
	private Asn1Action _action = null;

	public int readItem(InputStream is) throws IOException, Asn1Exception {
		// The stream is read to its end, however its bytes arrive.
		KIOStream os = new KIOStream();
		os.load(is);
		os.head();
		return readItem(os);
	}

	public int readItem(byte[] buffer) throws IOException, Asn1Exception {
		return readItem(new KIOStream(buffer));
	}

	/**
	 * read a item stream,if stream is not a legal item throughs IOException
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws Asn1Exception
	 */
	public int readItem(IOStream is) throws IOException, Asn1Exception {
		return read(is);
	}

	public int read(IOStream is) throws IOException, Asn1EncodeContextException,
			Asn1DecodeException,Asn1Exception {
		return getAction()._read(this, is);
	}

	protected Asn1Action getRawAction() {
		return _action;
	}

	/**
	 * Creates the default action once and caches it; subclasses such as Asn1Of override this and
	 * use getRawAction to test for an unset action without creating the default.
	 */
	protected Asn1Action getAction() {
		if (_action == null) {
			_action = Asn1ItemAction.getAction();

		}
		return _action;
	}

	protected void setAction(Asn1Action action) {
		this._action = action;
	}

	/**
	 * 将对象编码为流
	 * @return
	 */
	public KIOStream encodeToStream(){
		KIOStream os=new KIOStream();
		write(os);
		os.head();
		return os;
	}

	/**
	 * 将对象写入流
	 * @param os 接收数据的流
	 * @param item 要写入流的对象
	 */
	public static void write(Asn1Item item, IOStream os) {
		// Only writable items emit bytes: the tag cast to one byte, then the length bytes from
		// XCh.int2ByteArray, then any content. A toNull item emits only its tag and length.
		if (item.isWantToWrite()) {
			os.write((byte) item.getTag());// tag
			int len = item.getLength();
			byte[] blen = XCh.int2ByteArray(len);
			os.write(blen);
			if (item.getContent() != null) {
				os.write(item.getContent());
			}
		} else {
			if (item.isOption()) {
				return;
			}
		}
	}

	protected void write(IOStream os) {
		write(this, os);
	}

	/**
	 * 将自身写入数组列表
	 * @param bl
	 */
	public void writeToByteArrayList(ByteArrayList bl) {
		// Encodes into a fresh stream and skips empty encodings, so a non-writable item leaves bl
		// unchanged.
		byte[] buffer = this.encode();
		if (buffer != null && buffer.length > 0) {
			bl.insert(this.encode());
		}
	}

	public void write(ByteArrayList bl) throws Asn1EncodeContextException {
		writeToByteArrayList(bl);
	}

	/**
	 * 编码为字节数组
	 * @return
	 */
	protected byte[] encode() {
		return this.encodeToStream().getBytes();
	}

	/**
	 * 编码为字节数组
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public byte[] encoding() throws Asn1EncodeContextException {
		// Goes through the overridable write(ByteArrayList), so Asn1Choice and Asn1Of encode in
		// their own way here.
		ByteArrayList bl=new ByteArrayList();
		write(bl);
		return bl.encode();
	}


	public void setOpt() {
		setOption();
	}
	
	/** toNull()
	 * 该值逻辑上放弃此项。但是该域仍然要在asn1封装时候生成。
	 * 但是并没有任何内容
	 */
	public void toNull() {
		toNull(Asn1Object.TYPE_NULL);
	}
	/**
	 * change tag to tag and value is null
	 * @param ntag 
	 */
	public void toNull(int ntag) {
		// Clears the content, restores the default action and sets isNull, so isWantToWrite stays
		// true and the item is written with no content.
		this.setTag( ntag);
		setContent( null);
		this.setAction( Asn1ItemAction.getAction());
		this.setIsNull();
	}

	private boolean isNull=false;
	public void setIsNull(){
		isNull=true;
	}
	public boolean getIsNull(){
		return isNull;
	}
	public boolean isWantToWrite(){
		// Writable when content is set, or when toNull marked the item even though its content is
		// null.
		if(content==null&!getIsNull())return false;
		return true;
	}
	/**
	 * 从流加载运行
	 * @param is
	 * @throws IOException
	 * @throws Asn1Exception
	 */
	public Asn1Item(KIOStream is) throws IOException, Asn1Exception {
		read(is);
	}

	/**
	 * 
	 * @param b 创建一个内存流，然后运行。包装的内存流。
	 * @throws IOException
	 * @throws Asn1Exception
	 */
	public Asn1Item(byte[] b) throws IOException, Asn1Exception {
		KIOStream is=new KIOStream();
		is.write(b);
		is.head();
		read(is);
	}
	
	public String toString() {
		try {
			// Returns the exception text instead of throwing, so printing an unset non-optional
			// item shows the error.
			return getContextAsString();
		}catch(Exception ex){
			return ex.toString();
		}
	}
	
}
