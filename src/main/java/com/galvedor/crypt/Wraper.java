/*
 * Runs a BlockCipher over a whole array, one block at a time with no chaining between blocks. init
 * must be called first, and its flag selects either adding PKCS7 padding or checking and stripping
 * it.
 */
package com.galvedor.crypt;

public class Wraper implements IWraper {

	private BlockCipher _cipher;

	private boolean _encrypt;

	public Wraper(BlockCipher cipher) {
		_cipher = cipher;
	}

	@Override
	public int getKeyLength() {
		return 0;
	}

	@Override
	public void init(boolean encrypt, byte[] keys) {
		_encrypt = encrypt;
		_cipher.init(encrypt, keys);

	}

	@Override
	public byte[] process(byte[] dat) throws IllegalStateException,
			DataLengthException, CryptException {
		int length = dat.length;
		int blocksize = _cipher.getBlockSize();
		if (!_encrypt && length % blocksize != 0)
			throw new DataLengthException("解密数据长度不是分组长度的整数倍");
		// Encryption always pads. With 8-byte blocks, 5 bytes make 1 block ending in three 0x03,
		// and 8 bytes make 2 blocks, the last being eight 0x08.
		int blocks = (length + blocksize - 1) / blocksize;
		if (_encrypt&& length % blocksize == 0)
			blocks++;
		byte[] out = new byte[blocks * blocksize];
		byte[] block = new byte[blocksize];

		int tsize = 0;
		for (int i = 0, pos = 0; i < blocks; i++, pos += blocksize) {
			int mns = length - pos <= blocksize ? length - pos : blocksize;
			System.arraycopy(dat, pos, block, 0, mns);
			if (i == blocks - 1) {
				if(_encrypt)
				{
					// PKCS7 padding of the last block
					int pad=blocksize-mns;
					if(pad==0)
						pad=blocksize;				
						for(int j=0;j<pad;j++){
							block[blocksize-pad+j]=(byte)(pad&0xff);
						}
					
					_cipher.processBlock(block, 0, out, pos);

					tsize+=blocksize;
				}
				else
				{
					_cipher.processBlock(block, 0, out, pos);
					// The pad byte is read signed, so values of 0x80 and up turn negative and fail
					// the range check. Every pad byte must equal it, and tsize then excludes them.
					int pad=out[pos+blocksize-1];
					if(pad>blocksize||pad<=0)
						throw new CryptException("解密失败");
					for(int ii=0;ii<pad;ii++)
					{
						if(out[pos+blocksize-ii-1]!=pad)
							throw new CryptException("解密失败");
					}
					tsize+=blocksize-pad;
				}
			} else {
				_cipher.processBlock(block, 0, out, pos);
				tsize+=blocksize;
			}
		}
		
		if(_encrypt)
			return out;
		else
		{
			byte[] o=new byte[tsize];
			System.arraycopy(out, 0, o, 0, tsize);
			return o;
		}
	}

}
