/*
 * Holds an ordered list of ServerNode entries and picks which ones a caller may use for a server
 * type. Selection goes through isAllowed. It checks the server type and, unless allowAll is set,
 * an operator exclusion array chosen by the local network and operator type. nextServer keeps its
 * cursor in a caller-owned AtomicInteger, not in the group. Copies get their own list, minus nodes
 * of operator 0 or 9.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.server.ServerNode;
import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 服务器组，用来存放多个服务器地址信息。
 */
public class ServerGroup implements Cloneable {
	private static NamedLogger logger = LoggerFactory.getLogger("EmNet:sgroup");

	private List<ServerNode> servers;// 本组内的所有服务器地址
	private int networkType;// 本机的网络类型
	private int operatorType;// 本机使用的运营商
	private boolean speedTested = false;// 服务器组是否被测速过
	/**
	 * 按本机运营商（或WiFi）区分的不可使用的服务器operator
	 */
	private static int[] type1Codes = new int[] {};
	/**
	 * Operator 1 is excluded under operator types 2 and 3 and on networkType 2; type1Codes is
	 * empty, so operator type 1 excludes nothing.
	 */
	private static int[] type2Codes = new int[] { 1 };
	private static int[] type3Codes = new int[] { 1 };
	private static int[] wifiCodes = new int[] { 1 };
	private boolean allowAll = false; // 是否接受所有地址，如果为false，就按operator过滤
	private OnServerChangeListener listener;

	@Override
	public Object clone() {
		return copyUsable();
	}

	/**
	 * 服务器组内的服务器变更侦听器
	 * 
	 * @param listener
	 */
	public void setListener(OnServerChangeListener listener) {
		this.listener = listener;
	}

	public OnServerChangeListener getListener() {
		return listener;
	}

	public boolean getAllowAll() {
		return allowAll;
	}

	public boolean getSpeedTested() {
		return speedTested;
	}

	private int retryCount = 0;// 当前组内服务器重试的次数
	private int switchCount = 0;// 当前组内服务器切换的次数
	private int lastIndex = 0;// 上一次重试的服务器在组内的位置

	/**
	 * 构造一个服务器组
	 */
	public ServerGroup() {
		servers = new ArrayList<ServerNode>();
	}

	/**
	 * 在服务器组中增加一个服务器
	 * 
	 * @param sn
	 */
	public void addServer(ServerNode sn) {
		servers.add(sn);
	}

	public void clearServers() {
		// Assigns a new list rather than clearing the old one; after super.clone the copy shares
		// the original's list, so clearing it would empty the original too.
		servers = new ArrayList<ServerNode>();
	}

	/**
	 * 复制本服务器组，并带上Listener
	 * 
	 * @return 复制失败时返回null
	 */
	public ServerGroup copyUsable() {
		ServerGroup sg = null;
		try {
			// Shallow copy: flags, counters and the listener carry over, and the ServerNode
			// objects added below are the same instances as in this group.
			sg = (ServerGroup) super.clone();
			sg.clearServers();
			// 跳过operator为0或9的服务器，其余加入新服务器组中
			for (ServerNode sn : servers) {
				if (sn.getOperator() == 0 || sn.getOperator() == 9) {
					continue;
				}
				sg.addServer(sn);
			}

			sg.setListener(listener);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			logger.error(e);
		}

		return sg;
	}

	@Override
	public String toString() {
		String header = "[是否被测速过:" + getSpeedTested() + "][本机网络制式:" + ServerNode.networkName(networkType)
				+ "][本机运营商:" + ServerNode.operatorChar(operatorType) + "]\n";

		logger.info(header);

		StringBuffer sb = new StringBuffer();
		sb.append(header);

		for (ServerNode sn : servers) {
			sb.append(sn + "\n");

			logger.info(sn);
		}
		logger
				.info("-------------------------------------------------------------------------------------------------");

		return sb.toString();
	}

	public String describe() {
		String header = "[是否被测速过:" + getSpeedTested() + "][本机网络制式:" + ServerNode.networkName(networkType)
				+ "][本机运营商:" + ServerNode.operatorChar(operatorType) + "]\n";

		StringBuffer sb = new StringBuffer();
		sb.append(header);

		for (ServerNode sn : servers) {
			sb.append(sn.toString() + "\n");
		}

		return sb.toString();
	}

	// 当前ServerNode是否允许被使用
	private boolean isAllowed(int serverType, ServerNode sn) {
		if (sn.getServerType() != serverType) {
			return false;
		}
		// 如果允许所有地址被使用，则直接返回
		if (allowAll) {
			return true;
		}
		int[] codes;// 不可使用的Operator
		boolean notSameCode = true;
		// 2: WiFi
		if(networkType==2){
			logger.info("[ServerSelectable]wifi:");
			codes=wifiCodes;
		}else{
			switch (operatorType) {
			case 1:
				codes = type1Codes;
				break;
			case 2:
				codes = type2Codes;
				break;
			case 3:
				codes = type3Codes;
				break;
			default:
				return true;
			}
		}
		
		// Example: on networkType 2 a node with operator 1 is rejected whatever operatorType is;
		// on other networks with operatorType 1 the empty array lets every node of the right type
		// pass.
		for (int code : codes) {
			if (code == sn.getOperator()) {
				notSameCode = false;
				break;
			}
		}
		return notSameCode;
	}

	/**
	 * 获取服务器组内下一个地址，为null表示无可用地址。
	 * 
	 * @return
	 */
	public ServerNode nextServer(int network, AtomicInteger lastIndex) {
		// Scans only from the cursor to the end; nodes before the cursor are not checked in this
		// call.
		for (int i = lastIndex.get(); i < servers.size(); i++) {
			ServerNode sn = servers.get(i);
			if (isAllowed(network, sn)) {
				logger.info("next:" + sn + "[" + sn.toDisplayString() + "]");
				// The cursor jumps to a random slot in [0, size), possibly before the returned
				// node, so the next call may return the same node again.
				lastIndex.set((int) (Math.random() * servers.size()));
				return sn;
			}
		}
		// 有可能超出一圈了，重置起始位置为0
		lastIndex.set(0);
		return null;
	}

	/**
	 * 获取到服务器组内第一个可用的地址
	 * 
	 * @param network
	 * @return 如果没有地址可用，则返回null
	 */
	public ServerNode firstServer(int network) {
		for (ServerNode sn : servers) {
			if (isAllowed(network, sn)) {
				return sn;
			}
		}
		return null;
	}

	/**
	 * 查找当前地址是在服务器组内的哪个位置
	 * 
	 * @param address
	 * @param port
	 * @param network
	 * @return
	 */
	public int getServerIndex(String address, int port, int network) {
		int quantity = 0;
		int index = 0;
		int postion = 0;
		for (int i = 0; i < servers.size(); i++) {
			ServerNode sn = servers.get(i);

			if (isAllowed(network, sn)) {
				logger.info("[getServerIndex]info:" + sn);

				// postion becomes the 1-based rank among allowed nodes, and index the list index,
				// of the last allowed node matching host and port.
				quantity++;

				if (sn.getHost().equals(address) && sn.getPort() == port) {
					postion = quantity;
					index = i;
				}
			}
		}
		int result = 0;
		//位于前半数时返回index+1，否则返回0
		if (quantity > 1 && postion <= (quantity / 2)) {
			result = index + 1;
		}

		logger.info("[getServerIndex]address:" + address + ", port:" + port
				+ ", serverType:" + ServerNode.serverTypeName(network)
				+ ", index:" + index + ", postion:" + postion + ", quantity:"
				+ quantity);

		return result;
	}

	/**
	 * 查找地址是否在服务器组内
	 * 
	 * @param address
	 * @param port
	 * @param network
	 * @return
	 */
	public ServerNode findServer(String address, int port, int network) {
		// Ignores isAllowed, so it can return a node the selection methods would skip.
		for (ServerNode sn : servers) {
			if (sn.getHost().equals(address) && sn.getPort() == port
					&& sn.getServerType() == network) {
				return sn;
			}
		}
		return null;
	}

	/**
	 * 在地址在服务器组内时，寻找其后下一个可用的地址
	 * 
	 * @param address
	 * @param port
	 * @param network
	 * @return
	 */
	public ServerNode findNextServer(String address, int port, int network) {
		boolean isFound = false;
		for (ServerNode sn : servers) {
			// The flag is checked before the match, so the matched node is never returned; the
			// result is the first allowed node after it, without wrapping, or null.
			if (isFound && isAllowed(network, sn)) {
				return sn;
			}
			if (sn.getHost().equals(address) && sn.getPort() == port
					&& sn.getServerType() == network) {
				isFound = true;
			}
		}
		return null;
	}

	/**
	 * 列出当前组内可用的服务器
	 * 
	 * @param network
	 * @return
	 */
	public List<ServerNode> listAllowed(int network) {
		List<ServerNode> sns = new ArrayList<ServerNode>();

		for (ServerNode sn : servers) {
			if (isAllowed(network, sn)) {
				sns.add(sn);
			}
		}

		return sns;
	}
}
