/*
 * Works out how far the P2P session data has been loaded and checked, and keeps asking P2PService
 * for the next missing piece. computeStatus goes through the user, FI, and accounts and contacts
 * containers held by SessionManager, in that order. When a container is missing it sends one
 * untagged request and returns a loading status; when the container is present it validates it.
 * Results come back through P2PRequestListener: onRequestProcessingComplete runs the check again
 * for untagged requests, and onServiceMessage passes successes and failures on to the
 * P2PDataListener. initialize must run first, since it registers for session updates and drains
 * queued messages; pause unregisters. errorFlag, reloadFlag, retryCount and onHoldInOobFlag carry
 * state between passes and can be saved to and restored from a Bundle.
 */
package com.banking.bankinglibrary.p2p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PAccountsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PDataChangeContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PDataChangesContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PEntityEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PFIDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PMitigationOptionsEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PPaymentsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserRegistrationStatusEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserStatusEnum;
import com.banking.bankinglibrary.services.P2PService;
import com.banking.bankinglibrary.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import contacts.ContactUtils;
import p6.DelayTask;

import x5.AppCleanup;
import x5.P2PRequestListener;
import x5.P2PDataListener;

import session.SessionManager;

public class P2PDataManager
implements AppCleanup, P2PRequestListener
{
	/**
	 * Result reported to the callback; each computeStatus pass stops at the first stage that is
	 * not satisfied, so a later-stage value means every earlier stage passed.
	 */
	public enum P2PDataStatus
	{
		// initial state
		NONE,
		
		// registration and eligibiity issues; requiring mitigation
		VALID_P2P_USER,
		LOADING_P2P_USER,
		INVALID_P2P_USER,
		UNREGISTERED_P2P_USER,
		UNREGISTERED_P2P_USER_REGISTRATION_INCOMPLETE,
		REGISTERED_P2P_USER_TC_INCOMPLETE,
		ON_HOLD_P2P_USER,
		ON_HOLD_MOBILE_P2P_USER_LOAD_CONTACTS,
		ON_HOLD_MOBILE_P2P_USER,
		ON_HOLD_MOBILE_P2P_USER_IN_OOB,
		ON_HOLD_WEB_P2P_USER,
		ON_HOLD_CUSTOMER_SERVICE_P2P_USER,
		SUSPENDED_P2P_USER,
		
		// FI eligibility issues
		ACTIVE_P2P_USER_AND_FI,
		LOADING_P2P_FI,
		INVALID_P2P_FI,
		
		// lists and availability
		LOADING_P2P_DATA_REFRESH,
		LOADING_P2P_ACCOUNTS_AND_CONTACTS,
		INVALID_P2P_ACCOUNTS,
		NO_P2P_ACCOUNTS,
		LOW_BALANCE_P2P_ACCOUNTS,
		VALID_P2P_ACCOUNTS,
		INVALID_P2P_CONTACTS,
		VALID_P2P_CONTACTS,
		VALID_P2P_ACCOUNTS_AND_CONTACTS,
		
		// special state to indicate external request was issued
		EXTERNAL_P2P_REQUEST
	}
	
	public static void log(String str)
	{ 
		Utils.log("P2PDataManager", str);
	}
	/**
	 * A null list gives an empty array and null elements become 0, e.g. [1034, null] gives {1034,
	 * 0}.
	 */
	public static int[] toIntArray(List<Integer> integerList)
    {
		int[] intArray;
		
		if (integerList != null)
		{
	        intArray = new int[integerList.size()];
	        
	        int i = 0;
	        for(Integer integer : integerList)
	        {
	        	intArray[i++] = (integer != null) ? integer.intValue() : 0;
	        }
		}
		else
		{
			intArray = new int[0];
		}

        return intArray;
    }

	/**
	 * Used to start and stop P2PService.
	 */
	public Context context;
	public P2PDataListener callback;
	/**
	 * Number of delayed data-changes refreshes done so far; computeStatus stops retrying once this
	 * reaches retryMax.
	 */
	public int retryCount = 0;
	public int retryMax;
	/**
	 * While set, computeStatus validates whatever containers exist, even null ones, instead of
	 * requesting them again, so a failed request does not send the same request over and over.
	 */
	public boolean errorFlag = false;
	/**
	 * One-shot switch: the next missing-user fetch sends request 1056 instead of 1032, then the
	 * flag is cleared.
	 */
	public boolean reloadFlag = false;
	public boolean clearOnExitFlag = false;
	/**
	 * Chooses between the OOB and load-contacts states for ON_HOLD users with mobile mitigation;
	 * setOnHoldInOob sets it only while the user is ON_HOLD.
	 */
	public boolean onHoldInOobFlag = false;
	
	public P2PDataManager(Context context, P2PDataListener callback)
	{
		this.context = context;
		this.callback = callback;
		
		// retryMax comes from a resource, so the number of retries can be set without code
		// changes.
		retryMax = Utils.getInteger(R.integer.P2PRetryMax);
		com.banking.bankinglibrary.utils.AppCleanup.register(this);
	}
	
	@Override
	public void onRequestProcessingComplete(long requestID)
	{
		P2PDataStatus status;
		// An id of 0 comes from startRequest with hasRequestId false, meaning requests that
		// computeStatus issued itself; running the check again lets it move on to the next stage.
		if (0L == requestID)
		{
			// trigger data check with this underlying API call; 
			//  not a result of a specific request itself
			status = computeStatus();
			log("onRequestProcessingComplete " + status.name());
		}
		else
		{
			// all other request types are specific to the p2p data request itself
			status = P2PDataStatus.EXTERNAL_P2P_REQUEST;
			// A tagged request came from makeRequest, so the earlier error no longer blocks fresh
			// loading.
			errorFlag = false;
			log("onRequestProcessingComplete " + status.name());
		}
		
		callback.onDataStatus(status);
	}
	public void stopAllRequests()
	{
		log("stopAllRequests");

		// Stopping the service ends the requests it is still processing.
		Intent intent = new Intent(context, P2PService.class);
    	context.stopService(intent);
	}
	@Override
	public void onRequestsUpdated(int[] requests)
	{
		// no immediate function required
	}
	public final P2PDataStatus validateAccounts(P2PAccountsDataContainer accountsContainer)
	{
		// Checks run in order: a null or invalid container gives INVALID, zero active accounts
		// gives NO, then low balance; e.g. two active accounts with a low balance give
		// LOW_BALANCE_P2P_ACCOUNTS.
		P2PDataStatus status = P2PDataStatus.INVALID_P2P_ACCOUNTS;

		if ((accountsContainer != null) && accountsContainer.hasValidData())
		{
			if (accountsContainer.activeAccountCount() <= 0)
			{
				status = P2PDataStatus.NO_P2P_ACCOUNTS;
			}
			else if (accountsContainer.hasLowBalance())
			{
				status = P2PDataStatus.LOW_BALANCE_P2P_ACCOUNTS;
			}
			else
			{
				status = P2PDataStatus.VALID_P2P_ACCOUNTS;
			}
		}

		return status;
	}
	public final P2PDataStatus validateContacts(P2PContactsDataContainer contactsContainer)
	{
		P2PDataStatus status = P2PDataStatus.INVALID_P2P_CONTACTS;

		if ((contactsContainer != null) && contactsContainer.hasValidData())
		{
			status = P2PDataStatus.VALID_P2P_CONTACTS;
		}

		return status;
	}
	public final P2PDataStatus resolveFiStatus(P2PFIDataContainer fiContainer, P2PUserDataContainer userContainer)
	{
		// INVALID_P2P_FI stays the result unless the FI container is valid; a valid FI with a
		// missing or invalid user gives INVALID_P2P_USER.
		P2PDataStatus status = P2PDataStatus.INVALID_P2P_FI;
		if ((fiContainer != null) && fiContainer.hasValidData())
		{
			if ((userContainer != null) && userContainer.hasValidData())
			{
				P2PUserStatusEnum userStatus = userContainer.getStatus();
				
				if (P2PUserStatusEnum.ACTIVE == userStatus)
				{
					status = P2PDataStatus.ACTIVE_P2P_USER_AND_FI;
				}
				else
				{
					switch(userStatus)
					{
						// UNREGISTERED shares the on-hold handling; mitigation is checked in order
						// mobile, then web, then customer service, and an empty or null option
						// list leaves plain ON_HOLD_P2P_USER.
						case UNREGISTERED:
						case ON_HOLD:
							status = P2PDataStatus.ON_HOLD_P2P_USER;
							
							List<P2PMitigationOptionsEnum> mitigationOptions = userContainer.getMitigationOptions();
							if ((mitigationOptions == null) || mitigationOptions.isEmpty())
							{
								// do nothing (no mitigation instructions)
							}
							else if (ContactUtils.hasMobileMitigation(userContainer))
							{
								if (!onHoldInOobFlag)
								{
									status = P2PDataStatus.ON_HOLD_MOBILE_P2P_USER_LOAD_CONTACTS;
								}
								else
								{
									status = P2PDataStatus.ON_HOLD_MOBILE_P2P_USER_IN_OOB;
								}
							}
							else if (ContactUtils.hasWebMitigation(userContainer))
							{
								status = P2PDataStatus.ON_HOLD_WEB_P2P_USER;
							}
							else
							{
								status = P2PDataStatus.ON_HOLD_CUSTOMER_SERVICE_P2P_USER;
							}
							break;
						case SUSPENDED:
							status = P2PDataStatus.SUSPENDED_P2P_USER;
							break;
						// Any other non-active user status keeps INVALID_P2P_FI.
						default:
							break;
					}
				}
			}
			else
			{
				status = P2PDataStatus.INVALID_P2P_USER;
			}
		}
		return status;
	}
	public final P2PDataStatus validateUser(P2PUserDataContainer userContainer)
	{
		P2PDataStatus status = P2PDataStatus.INVALID_P2P_USER;

		// An ON_HOLD user counts as VALID_P2P_USER here; resolveFiStatus is where the hold is told
		// apart.
		if ((userContainer != null) && userContainer.hasValidData())
		{
			P2PUserStatusEnum userStatus = userContainer.getStatus();

			if (userStatus != P2PUserStatusEnum.UNREGISTERED)
			{
				if (!userContainer.getUserRegistrationStatus().isEmpty() && userContainer.getUserRegistrationStatus()
						.contains(P2PUserRegistrationStatusEnum.AGREEMENT_NOT_ACCEPTED))
				{
					// registration also requires the agreement to be accepted
					status = P2PDataStatus.REGISTERED_P2P_USER_TC_INCOMPLETE;
				}
				else
				{
					// ON_HOLD users with no OOB transaction id take it from the stored response
					// header, so later OOB steps have it.
					if((P2PUserStatusEnum.ON_HOLD == userStatus) && TextUtils.isEmpty(userContainer.getOOBTrnxId()))
					{
						// grab the OOB transaction id from the stored auth header
						userContainer.setOOBTrnxId(fetchOobAuthToken());
					}
					status = P2PDataStatus.VALID_P2P_USER;
				}
			}
			else
			{
				status = P2PDataStatus.UNREGISTERED_P2P_USER;
			}
		}
		else
		{
			// An invalid container is dropped so that a later computeStatus pass, with errorFlag
			// clear, sees null and requests the user again.
			clearUserContainer();
		}

		return status;
	}
	
	// handle messages in queue that were only sent prior to activity startup;
	//  otherwise, just callback
	@Override
	public void onServiceMessage(Message message)
	{
		// arg1 2001 is success, with the request type in arg2; 2002 is failure, with the type and
		// error code in the data Bundle.
		if (2001 == message.arg1)
		{
			log("sendNotification - SUCCESS " + message.arg2);
			if (callback != null)
			{
				callback.onRequestSuccess(message.arg2, message.getData());
			}
		}
		else if (2002 == message.arg1)
		{
			int requestType = message.getData().getInt("p2p_key_request_type");
			
			log("sendNotification - FAIL " + requestType);
		
			// Setting retryCount to retryMax makes computeStatus skip further delayed retries;
			// this failure neither sets errorFlag nor reaches the callback.
			if (1043 == requestType)
			{
				// a failed data changes request ends the retries
				retryCount = retryMax;
			}
			else if (callback != null)
			{
				// Only set when a callback exists, which makes the next computeStatus pass
				// validate instead of request again.
				errorFlag = true;
				int errorValue = message.getData().getInt("p2p_key_request_error");
				callback.onRequestFailure(requestType, message.getData(), errorValue);
			}
		}
	}

	@Override
	public void onWaitComplete()
	{
		// Runs after the DelayTask wait that computeStatus starts; this pass may send requests,
		// but its status is only logged.
		log("onWaitComplete " + computeStatus().name());
	}
	
	/**
	 * Queued messages are delivered before the service is stopped and the data removed. retryCount
	 * and errorFlag are reset afterwards.
	 */
	public final void resetData()
	{
		// Draining the queue first delivers pending responses to the callback before the
		// containers they refer to are invalidated.
		ConcurrentLinkedQueue<Message> responseQueue = SessionManager.getInstance().getP2PMessageQueue();
		if (responseQueue.size() > 0)
		{
			// flush the queue
			while (!responseQueue.isEmpty())
			{
				// remove the next element and process it 
				onServiceMessage(responseQueue.poll());
			}
		}
		
		stopAllRequests();
		
		// clean all of the data in the session object
		SessionManager.getInstance().invalidateDataContainer(P2PUserDataContainer.class.getName());
		SessionManager.getInstance().invalidateDataContainer(P2PFIDataContainer.class.getName());
		SessionManager.getInstance().invalidateDataContainer(P2PDataChangesContainer.class.getName());
		SessionManager.getInstance().invalidateDataContainer(P2PAccountsDataContainer.class.getName());
		SessionManager.getInstance().invalidateDataContainer(P2PContactsDataContainer.class.getName());
		SessionManager.getInstance().invalidateDataContainer(P2PPaymentsDataContainer.class.getName());
		
		onHoldInOobFlag = false;
		errorFlag = false;
		// Flags are cleared last, after the containers, so the next pass starts from the first
		// stage with no error short-circuit.
		retryCount = 0;
	}
	
	public void reset(boolean clearAllAndReload)
	{
		// With clearAllAndReload, the data is rebuilt through reload, which sends request 1056 for
		// the user.
		resetData();
		
		if (clearAllAndReload)
		{
			reload();
		}
	}
	public void markClearOnExit()
	{
		clearOnExitFlag = true;
	}
	public final void clearUserContainer()
	{
		SessionManager.getInstance().invalidateDataContainer(P2PUserDataContainer.class.getName());
	}
	/**
	 * One-shot: the flag is cleared before resetData, so a second call does nothing until
	 * markClearOnExit runs again.
	 */
	public void clearIfMarkedOnExit()
	{
		if (clearOnExitFlag)
		{
			clearOnExitFlag = false;
			resetData();
		}
	}
	public final P2PAccountsDataContainer getAccountsContainer()
	{
		// Containers are keyed by their class name, the same key resetData and clearDataChanges
		// pass to invalidateDataContainer.
		String session_key = P2PAccountsDataContainer.class.getName();
		return (P2PAccountsDataContainer)SessionManager.getInstance().getDataContainer(session_key);
	}
	public final P2PContactsDataContainer getContactsContainer()
	{
		String session_key = P2PContactsDataContainer.class.getName();
		return (P2PContactsDataContainer)SessionManager.getInstance().getDataContainer(session_key);
	}
	public final P2PDataChangesContainer getDataChangesContainer()
	{
		String session_key = P2PDataChangesContainer.class.getName();
		return (P2PDataChangesContainer)SessionManager.getInstance().getDataContainer(session_key);
	}
	public final P2PFIDataContainer getFiContainer()
	{
		String session_key = P2PFIDataContainer.class.getName();
		return (P2PFIDataContainer)SessionManager.getInstance().getDataContainer(session_key);
	}
	public final String fetchOobAuthToken()
	{
		String token = null;
		
		SessionManager sessionMgr = SessionManager.getInstance();
		if (sessionMgr != null)
		{
			HashMap<String, String> headerMap = sessionMgr.getResponseHeaders();
			if (headerMap != null)
			{
				String wwAuth = headerMap.get(Utils.getString(R.string.di_p2p_oob_auth));
				if (wwAuth != null)
				{
					// The token is the header text after the first '=', with single and double
					// quotes removed; e.g. x="abc123" gives pos 2 and then abc123. No '=' gives
					// pos 0, and a trailing '=' gives pos equal to length; both return null.
					int pos = wwAuth.indexOf('=')+1;
					if ((pos > 0) && (pos < wwAuth.length()))
					{
						token = wwAuth.substring(pos).replace("'", "").replace("\"", "");
					}
				}
			}
		}
		return token;
	}
	public final P2PUserDataContainer getUserContainer()
	{
		String session_key = P2PUserDataContainer.class.getName();
		return (P2PUserDataContainer)SessionManager.getInstance().getDataContainer(session_key);
	}
	public void initialize()
	{
		// register for session updates
		SessionManager.getInstance().addListener(P2PService.LISTENER_ID, this);
		
		// remove messages that arrived prior to activity startup
		ConcurrentLinkedQueue<Message> responseQueue = SessionManager.getInstance().getP2PMessageQueue();
		if (responseQueue.size() > 0)
		{
			// flush the queue
			while (!responseQueue.isEmpty())
			{
				// remove the next element and process it 
				onServiceMessage(responseQueue.poll());
			}
		}

		// Running the check here may itself send the first missing-data request.
		P2PDataStatus status = computeStatus();
		log("initializeP2PData " + status.name());
		
		// trigger external refresh of existing data
		if (P2PDataStatus.VALID_P2P_ACCOUNTS_AND_CONTACTS == status)
		{
			status = P2PDataStatus.EXTERNAL_P2P_REQUEST;
		}
		
		callback.onDataStatus(status);
	}
	public void makeRequest(int[] requestTypes, Bundle[] requestArgs)
	{
		log("makeRequest" + Arrays.toString(requestTypes));

		// The request is tagged with the current time, so its completion is reported as
		// EXTERNAL_P2P_REQUEST rather than running the check again.
		startRequest(requestTypes, requestArgs, true);
	}
	public final void startRequest(int[] requestTypes, Bundle[] requestArgs, boolean hasRequestId)
	{
		// requestArgs must have at least as many entries as requestTypes; each Bundle is stored
		// under its index as a string, "0", "1" and so on.
		Intent intent = new Intent(context, P2PService.class);

		intent.putExtra("p2p_service_requesttypes", requestTypes);
		intent.putExtra("p2p_service_requestid",
					    (hasRequestId) ? System.currentTimeMillis() : 0L);

		for (int requestIndex = 0; requestIndex < requestTypes.length; requestIndex++)
		{
			intent.putExtra(Integer.toString(requestIndex), requestArgs[requestIndex]);
		}
		
		context.startService(intent);
	}
	public void pause()
	{
		log("paused");
		
		// After this, completions and service messages no longer reach this manager until
		// initialize runs again.
		SessionManager.getInstance().removeListener(P2PService.LISTENER_ID);
	}
	public final void reload()
	{
		// re-access server data from DI
		reloadFlag = true;
		initialize();
	}
	public final void clearDataChanges()
	{
		// clean up the data change container
		SessionManager.getInstance().invalidateDataContainer(P2PDataChangesContainer.class.getName());
	}
	public final P2PDataStatus computeStatus()
	{
		// user registration and eligibility
		P2PUserDataContainer userContainer = getUserContainer();
		P2PDataStatus status;
		
		// errorFlag lets a null container be validated as INVALID_P2P_USER, ending the chain
		// instead of requesting the user again.
		if ((userContainer != null) || errorFlag)
		{
			status = validateUser(userContainer);
		}
		else
		{
			if (reloadFlag)
			{
				sendSingleRequest(1056);
				reloadFlag = false;
			}
			else
			{
				sendSingleRequest(1032);
			}
			
			status = P2PDataStatus.LOADING_P2P_USER;
		}

		// FI eligibility
		if (P2PDataStatus.VALID_P2P_USER == status)
		{
			// Reached only for VALID_P2P_USER, so ON_HOLD users also pass through FI resolution,
			// where the hold status is worked out.
			P2PFIDataContainer fiContainer = getFiContainer();
			if ((fiContainer != null) || errorFlag)
			{
				status = resolveFiStatus(fiContainer, userContainer);
			}
			else
			{
				sendSingleRequest(1033);
				status = P2PDataStatus.LOADING_P2P_FI;
			}
		}

		// check for data availability from DI
		if (P2PDataStatus.ACTIVE_P2P_USER_AND_FI == status)
		{
			P2PAccountsDataContainer accountsContainer = getAccountsContainer();
			P2PContactsDataContainer contactsContainer = getContactsContainer();
			
			// Both containers are needed to validate; with errorFlag set, a null one gives
			// INVALID_P2P_ACCOUNTS, or INVALID_P2P_CONTACTS when accounts are valid.
			if (((accountsContainer != null) && (contactsContainer != null)) ||
				errorFlag)
			{
				status = validateAccounts(accountsContainer);
				if (P2PDataStatus.VALID_P2P_ACCOUNTS == status)
				{
					status = validateContacts(contactsContainer);
				}
				if (P2PDataStatus.VALID_P2P_CONTACTS == status)
				{
					status = P2PDataStatus.VALID_P2P_ACCOUNTS_AND_CONTACTS;
				}
			}
			else
			{
				// Data changes tell whether accounts and contacts on the server are current before
				// they are fetched.
				P2PDataChangesContainer dataChanges = getDataChangesContainer();

				if (dataChanges != null)
				{
					List<P2PEntityEnum> targetEntities = new ArrayList<P2PEntityEnum>(2);
					targetEntities.add(P2PEntityEnum.ACCOUNT);
					targetEntities.add(P2PEntityEnum.CONTACT);
					
					// With retryMax 3, three stale passes raise retryCount to 3; the next pass
					// skips the wait and requests whatever is missing.
					if ((retryMax > retryCount) && !allEntitiesFresh(dataChanges, targetEntities))
					{
						clearDataChanges();

						// data changes are not current; clear them, wait...
						//  and re-enter this data check (with counted retries)
						retryCount++;
						// The delay calls back into onWaitComplete, which runs this check again.
						DelayTask simulatedDelay = new DelayTask();
						simulatedDelay.setListener(this);
						simulatedDelay.setDelay(Utils.getInteger(R.integer.P2PRetryWait));
						simulatedDelay.execute();
						
						status = P2PDataStatus.LOADING_P2P_DATA_REFRESH;
					}
					else
					{
						// either retry attempts are exhausted or data changes are up to date...
						//  so determine which data needs to be requested
						status = requestMissingAccountsAndContacts();
					}
				}
				// A separate check rather than an else: it only fires when no data-changes
				// container exists; fetching it leads, on completion, to the accounts and contacts
				// stage.
				if (dataChanges == null)
				{
					// need to reload data-changes which will trigger accounts and contacts
					sendSingleRequest(1043);
					status = P2PDataStatus.LOADING_P2P_DATA_REFRESH;
				}
			}
		}
		else if (P2PDataStatus.ON_HOLD_MOBILE_P2P_USER_LOAD_CONTACTS == status)
		{
			// Mobile mitigation needs contacts: they are requested while the status stays
			// LOAD_CONTACTS, and once present the status becomes ON_HOLD_MOBILE_P2P_USER.
			P2PContactsDataContainer contactsContainer = getContactsContainer();
			if (contactsContainer == null)
			{
				sendSingleRequest(1035);
			}
			else
			{
				status = P2PDataStatus.ON_HOLD_MOBILE_P2P_USER;
			}
		}

		return status;
	}
	public final boolean allEntitiesFresh(P2PDataChangesContainer dataChanges, List<P2PEntityEnum> targetEntities)
	{
		// targetEntities is changed in place; each entity is removed once a valid change for it
		// reports fresh. E.g. ACCOUNT fresh and CONTACT stale leave [CONTACT], giving false; an
		// empty change list also gives false.
		Iterator<P2PDataChangeContainer> iter = dataChanges.getDataChanges().iterator();
		while((targetEntities.size() > 0) && iter.hasNext())
		{
			P2PDataChangeContainer dataChange = iter.next();
			
			log(dataChange.toString());
			
			// isEntityFresh should return FALSE when entity needs to be reloaded
			if (dataChange.hasValidData() &&
				targetEntities.contains(dataChange.getEntityName()) &&
				dataChange.isEntityFresh())
			{
				targetEntities.remove(dataChange.getEntityName());
			}
		}
		return (targetEntities.size() == 0);
	}
	public void restoreState(Bundle bundle)
	{
		// Keys match saveState; the Bundle must come from a saveState call.
		retryCount = bundle.getInt("p2p_datamanager_retry_count");
		errorFlag = bundle.getBoolean("p2p_datamanager_is_error");
		reloadFlag = bundle.getBoolean("p2p_datamanager_is_reload");
		clearOnExitFlag = bundle.getBoolean("p2p_datamanager_do_clear_on_exit");
		onHoldInOobFlag = bundle.getBoolean("p2p_datamanager_on_hold_in_oob");
	}
	public void saveState(Bundle bundle) 
	{
		bundle.putInt("p2p_datamanager_retry_count", retryCount);
		bundle.putBoolean("p2p_datamanager_is_error", errorFlag);
		bundle.putBoolean("p2p_datamanager_is_reload", reloadFlag);
		bundle.putBoolean("p2p_datamanager_do_clear_on_exit", clearOnExitFlag);
		bundle.putBoolean("p2p_datamanager_on_hold_in_oob", onHoldInOobFlag);
	}
	public void setOnHoldInOob(boolean onHoldInOob)
	{
		// only set OOB flag for ON HOLD users
		P2PUserDataContainer userContainer = getUserContainer();
		// Calls are ignored unless the stored user is ON_HOLD.
		if ((userContainer != null) && (P2PUserStatusEnum.ON_HOLD == userContainer.getStatus()))
		{
			onHoldInOobFlag = onHoldInOob;
		}
	}
	public final void sendSingleRequest(int requestType)
	{
		// Sent untagged (id 0) with null args, so completion runs computeStatus again.
		int[] types = {requestType};
		Bundle[] args = {null};
		startRequest(types, args, false);
	}
	public final P2PDataStatus requestMissingAccountsAndContacts()
	{
		// Only missing containers are requested, e.g. accounts present and contacts null give
		// {1035}; the Bundle array holds nulls, one per type.
		List<Integer> typesList = new ArrayList<Integer>();
		
		P2PAccountsDataContainer accountsContainer = getAccountsContainer();
		if (accountsContainer == null)
		{
			typesList.add(1034);
		}

		P2PContactsDataContainer contactsContainer = getContactsContainer();
		if (contactsContainer == null)
		{
			typesList.add(1035);
		}

		P2PDataStatus status;
		if (typesList.size() > 0)
		{
			startRequest(toIntArray(typesList), new Bundle[typesList.size()], false);

			status = P2PDataStatus.LOADING_P2P_ACCOUNTS_AND_CONTACTS;
		}
		else
		{
			status = P2PDataStatus.VALID_P2P_ACCOUNTS_AND_CONTACTS;
		}

		return status;
	}
}
